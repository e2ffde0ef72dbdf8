/*
 * Has the shape of a Dagger component. Builder collects a SetPayPwdModule and an AppComponent, and
 * build rejects either one missing. The constructor wraps lazy factories for the model and the
 * presenter in DoubleCheck providers. inject passes the presenter provider to the MVPArms member
 * injector for the activity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.di.module.SetPayPwdModule;
import com.dalsalor.guardian.mvp.contract.FeedbackContract;
import com.dalsalor.guardian.mvp.model.SetPayPwdModel;
import com.dalsalor.guardian.mvp.presenter.SetPayPwdPresenter;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires SetPayPwdActivity to one SetPayPwdPresenter built on SetPayPwdModel; the app-level
 * objects come from the AppComponent set on the builder.
 */
public final class ActivityComponent2 implements SetPayPwdActivityInjector {
    private Provider<SetPayPwdPresenter> presenterProvider;

    private ActivityComponent2(Builder builder) {
        final AppComponent app = builder.appComponent;
        final SetPayPwdModule module = builder.module;
        // Nothing is built here; the lambda runs on the first get and reads the repository
        // manager, Gson and application from the AppComponent.
        Provider<FeedbackContract.FeedbackModel> model = () -> module.provideModel(
                new SetPayPwdModel(app.repositoryManager(), app.gson(), app.application()));
        // DoubleCheck caches the first result, so the model is created at most once per component.
        final Provider<FeedbackContract.FeedbackModel> modelProvider = DoubleCheck.provider(model);
        Provider<SetPayPwdPresenter> presenter = () -> new SetPayPwdPresenter(modelProvider.get(),
                module.provideView(), app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager());
        // Every get on this provider returns the presenter made by the first get.
        this.presenterProvider = DoubleCheck.provider(presenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SetPayPwdActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private SetPayPwdModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both setters must run first. A missing one fails here with IllegalStateException, while
         * passing null to a setter fails at once in checkNotNull.
         */
        public SetPayPwdActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(SetPayPwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent2(this);
        }

        public Builder module(SetPayPwdModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
