/*
 * Builds the object graph for MyFollowFragment lazily. The builder gathers a FollowModule and an
 * AppComponent, build() refuses to go on unless both are set, and the constructor only links
 * providers together. Nothing is created until the presenter provider is first asked for a value.
 * At that point the model is made from the AppComponent's repository manager, Gson and application
 * and passed through the module, then combined with the module's view and four app services into
 * one FollowPresenter that every later request reuses.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.component.MyFollowComponent;
import com.dalsalor.guardian.di.module.FollowModule;
import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.FollowListModelFactory;
import com.dalsalor.guardian.mvp.presenter.FollowPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component of MyFollowFragment: FollowListModel as FollowContract.Model, the module's view,
 * and one FollowPresenter per component.
 */
public final class DaggerFollowComponent implements MyFollowComponent {
    /**
     * Memoizing provider: the first get() builds the presenter, and every later call returns that
     * same instance.
     */
    private final Provider<FollowPresenter> presenter;

    private DaggerFollowComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<Application> application = app::application;
        Provider<RxErrorHandler> errorHandler = app::rxErrorHandler;
        Provider<ImageLoader> imageLoader = app::imageLoader;
        Provider<AppManager> appManager = app::appManager;
        // DoubleCheck caches the result, so one model backs this component. The lambda reads
        // builder.module at its first call, not when the constructor runs.
        Provider<FollowContract.Model> model = DoubleCheck.provider(() -> builder.module.provideModel(
                FollowListModelFactory.create(MembersInjectors.noOp(),
                        app::repositoryManager, app::gson, application).get()));
        // This provider is not memoized, but its only caller is the presenter lambda, which
        // DoubleCheck runs once.
        Provider<FollowContract.View2> view = builder.module::provideView;
        this.presenter = DoubleCheck.provider(() -> new FollowPresenter(model.get(), view.get(),
                errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MyFollowFragment fragment) {
        MyFollowFragment_MembersInjector.create(presenter).injectMembers(fragment);
    }

    public static final class Builder {
        private FollowModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerFollowComponent build() {
            // The module is checked before the AppComponent, so with neither set the message names
            // FollowModule.
            if (module == null) {
                throw new IllegalStateException(FollowModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFollowComponent(this);
        }

        public Builder followModule(FollowModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
