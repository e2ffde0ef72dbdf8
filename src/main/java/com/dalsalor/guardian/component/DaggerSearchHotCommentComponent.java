/*
 * Makes one SearchHotPresenter per component for a SearchHotCommentActivity by calling
 * constructors directly in lambdas. One cached lambda builds a SearchModel from app component
 * services. A second cached lambda passes that model through the SearchHotModule and builds the
 * presenter with the module's view and more app services. inject passes the presenter provider to
 * the activity's base-class injector.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.di.module.SearchHotModule;
import com.dalsalor.guardian.mvp.model.SearchModel;
import com.dalsalor.guardian.mvp.presenter.SearchHotPresenter;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires SearchHotCommentActivity to one SearchHotPresenter built on SearchModel; the app-level
 * objects come from the AppComponent set on the builder.
 */
public final class DaggerSearchHotCommentComponent implements SearchHotCommentActivityInjector {
    /**
     * Set in initialize. The first get() builds the presenter and later calls return the same one.
     */
    private Provider<SearchHotPresenter> presenterProvider;

    private DaggerSearchHotCommentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        final SearchHotModule module = builder.searchHotModule;
        // Cached, so the SearchModel is constructed at most once, when the presenter lambda first
        // asks for it.
        final Provider<SearchModel> modelProvider = DoubleCheck.provider(
                () -> new SearchModel(app.repositoryManager(), app.gson(), app.application()));
        // provideModel and provideView are called inside this lambda, so they run once, when the
        // presenter is first built. The app results are not checked for null.
        this.presenterProvider = DoubleCheck.provider(() -> new SearchHotPresenter(
                module.provideModel(modelProvider.get()), module.provideView(),
                app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
    }

    @Override
    public void inject(SearchHotCommentActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private SearchHotModule searchHotModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * searchHotModule is checked before appComponent; on success the injector interface is
         * returned.
         */
        public SearchHotCommentActivityInjector build() {
            if (searchHotModule == null) {
                throw new IllegalStateException(SearchHotModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchHotCommentComponent(this);
        }

        public Builder searchHotModule(SearchHotModule searchHotModule) {
            this.searchHotModule = Preconditions.checkNotNull(searchHotModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
