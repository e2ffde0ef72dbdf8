/*
 * Wires one ChangePasswordPresenter per component into a ChangeLoginPwdActivity. initialize caches
 * a PasswordModel2 and passes it through the ChangePwdModule to get the action model. It takes the
 * module's action view and gives both, plus app component services, to the presenter factory.
 * inject passes the cached presenter provider to the activity's base-class injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.component.ChangeLoginPwdComponent;
import com.dalsalor.guardian.di.module.ChangePwdModule;
import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.model.PasswordModel2;
import com.dalsalor.guardian.mvp.model.PasswordModelFactory2;
import com.dalsalor.guardian.mvp.presenter.ChangePasswordPresenter;
import com.dalsalor.guardian.mvp.presenter.ChangePasswordPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires ChangeLoginPwdActivity to one ChangePasswordPresenter built on PasswordModel2; the
 * app-level objects come from the AppComponent set on the builder.
 */
public final class DaggerChangePwdComponent implements ChangeLoginPwdComponent {
    /**
     * Written only in initialize; DoubleCheck returns the same presenter on every get().
     */
    private Provider<ChangePasswordPresenter> presenterProvider;

    private DaggerChangePwdComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        final ChangePwdModule module = builder.changePwdModule;
        // The app getters are method references, called only when get() runs and not checked for
        // null.
        final Provider<PasswordModel2> modelProvider = DoubleCheck.provider(PasswordModelFactory2.create(
                MembersInjectors.<PasswordModel2>noOp(), app::repositoryManager, app::gson, app::application));
        // These two lambdas are uncached on their own. The DoubleCheck wrappers below cache them,
        // so provideModel and provideView each run at most once per component.
        Provider<ActionContract.ActionModel> contractModel = () -> module.provideModel(modelProvider.get());
        Provider<ActionContract.ActionView> view = module::provideView;
        Provider<ActionContract.ActionModel> contractModelProvider = DoubleCheck.provider(contractModel);
        Provider<ActionContract.ActionView> viewProvider = DoubleCheck.provider(view);
        // The presenter factory receives only the cached wrappers, never the raw lambdas.
        this.presenterProvider = DoubleCheck.provider(ChangePasswordPresenterFactory.create(
                MembersInjectors.<ChangePasswordPresenter>noOp(), contractModelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    @Override
    public void inject(ChangeLoginPwdActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private ChangePwdModule changePwdModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * changePwdModule is checked before appComponent; success returns the
         * ChangeLoginPwdComponent interface.
         */
        public ChangeLoginPwdComponent build() {
            if (changePwdModule == null) {
                throw new IllegalStateException(ChangePwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangePwdComponent(this);
        }

        /**
         * Null throws here immediately, so build() only catches a setter that was never called.
         */
        public Builder changePwdModule(ChangePwdModule changePwdModule) {
            this.changePwdModule = Preconditions.checkNotNull(changePwdModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
