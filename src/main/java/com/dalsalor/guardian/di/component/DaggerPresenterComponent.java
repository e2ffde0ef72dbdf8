/*
 * Builds ChangePayPwdActivity's presenter from a chain of memoized providers. initialize reads the
 * InstallModule and AppComponent from the builder once. It then stacks the following, each wrapped
 * in DoubleCheck: a PayPasswordModel made from the repository manager, Gson and application; that
 * model passed through the module as a ForumPostContract model; and the module's view.
 * BindPhonePresenterFactory combines these with four app services. Nothing is constructed until
 * the presenter is first requested, and from then on the same presenter, model and view are
 * reused.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.component.ChangePayPwdComponent;
import com.dalsalor.guardian.di.module.InstallModule;
import com.dalsalor.guardian.mvp.contract.ForumPostContract;
import com.dalsalor.guardian.mvp.model.PayPasswordModel;
import com.dalsalor.guardian.mvp.model.PayPasswordModelFactory;
import com.dalsalor.guardian.mvp.presenter.BindPhonePresenter;
import com.dalsalor.guardian.mvp.presenter.BindPhonePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires ChangePayPwdActivity to one BindPhonePresenter built on PayPasswordModel; the app-level
 * objects come from the AppComponent set on the builder.
 */
public final class DaggerPresenterComponent implements ChangePayPwdComponent {
    /**
     * Assigned once in initialize and read by inject.
     */
    private Provider<BindPhonePresenter> presenterProvider;

    private DaggerPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The module and AppComponent are copied into locals here, so later calls on the builder do
     * not affect this component.
     */
    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        final InstallModule module = builder.installModule;
        // A no-op members injector means the model gets no field injection beyond its constructor
        // arguments.
        final Provider<PayPasswordModel> modelProvider = DoubleCheck.provider(PayPasswordModelFactory.create(
                MembersInjectors.<PayPasswordModel>noOp(), app::repositoryManager, app::gson, app::application));
        Provider<ForumPostContract.ForumPostModel> contractModel = () -> module.provideModel(modelProvider.get());
        Provider<ForumPostContract.ForumPostView> view = module::provideView;
        Provider<ForumPostContract.ForumPostModel> contractModelProvider = DoubleCheck.provider(contractModel);
        Provider<ForumPostContract.ForumPostView> viewProvider = DoubleCheck.provider(view);
        // The app services are passed as plain method references without caching, so each get() on
        // them asks the AppComponent again.
        this.presenterProvider = DoubleCheck.provider(BindPhonePresenterFactory.create(
                MembersInjectors.<BindPhonePresenter>noOp(), contractModelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    @Override
    public void inject(ChangePayPwdActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private InstallModule installModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Returns the interface type; the installModule is checked before the appComponent.
         */
        public ChangePayPwdComponent build() {
            if (installModule == null) {
                throw new IllegalStateException(InstallModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPresenterComponent(this);
        }

        public Builder installModule(InstallModule installModule) {
            this.installModule = Preconditions.checkNotNull(installModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
