/*
 * Wires a ForgetPwdActivity to an AccountSecurityPresenter through a Dagger graph that is built
 * once for each component instance. Builder collects a ForgetPwdModule and the app-wide
 * AppComponent, build checks that both are present, and the constructor runs initialize to chain
 * providers. AppComponent accessors feed a PasswordModel, which the module exposes as the
 * UserAwardContract model. That model, the module's view and the shared services then feed the
 * presenter. inject hands the presenter to the activity through ForgetPwdActivityInjector.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ForgetPwdModule;
import com.dalsalor.guardian.di.module.ForgetPwdModuleModelFactory;
import com.dalsalor.guardian.di.module.ForgetPwdModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.UserAwardContract;
import com.dalsalor.guardian.mvp.model.PasswordModel;
import com.dalsalor.guardian.mvp.model.PasswordModelFactory;
import com.dalsalor.guardian.mvp.presenter.AccountSecurityPresenter;
import com.dalsalor.guardian.mvp.presenter.AccountSecurityPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivityInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  /**
   * Supplies AppComponent's IRepositoryManager, which the PasswordModel factory takes along with
   * gsonProvider and applicationProvider.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<PasswordModel> forgetPwdModelProvider;

  private javax.inject.Provider<UserAwardContract.UserAwardModel> forgetPwdModelContractProvider;

  private javax.inject.Provider<UserAwardContract.UserAwardView> forgetPwdViewContractProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies AppComponent's AppManager, which the presenter factory takes as its last argument.
   */
  private javax.inject.Provider<com.jess.arms.integration.AppManager> errorHandlerProvider;

  private javax.inject.Provider<AccountSecurityPresenter> forgetPwdPresenterProvider;

  /**
   * Assigned last in initialize from the presenter provider; inject only delegates to it.
   */
  private dagger.MembersInjector<ForgetPwdActivity> injector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * rejected missing inputs. The assert runs only when JVM assertions are enabled.
   */
  private DaggerForgetPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory keeps the provider objects it is given at create time, so a
   * field must be assigned before any later line passes it on; otherwise that factory would hold
   * null and fail on its first get. The raw Provider classes below are assigned to typed fields,
   * which is why the unchecked warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerFactory(builder.appComponent);
    this.gsonProvider = new GsonFactory(builder.appComponent);
    this.applicationProvider = new ApplicationFactory(builder.appComponent);
    // DoubleCheck keeps the first PasswordModel it creates, so every later request within this
    // component gets that same instance. noOp means no field injection is done on the model after
    // it is constructed.
    this.forgetPwdModelProvider =
        dagger.internal.DoubleCheck.provider(PasswordModelFactory.create(
            MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));
    // The module maps the concrete PasswordModel onto the UserAwardContract model interface that
    // the presenter depends on, and the result is cached the same way.
    this.forgetPwdModelContractProvider =
        dagger.internal.DoubleCheck.provider(ForgetPwdModuleModelFactory.create(builder.forgetPwdModule, forgetPwdModelProvider));
    // The view contract comes from the module alone, with no other providers involved.
    this.forgetPwdViewContractProvider =
        dagger.internal.DoubleCheck.provider(ForgetPwdModuleViewFactory.create(builder.forgetPwdModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
    // The arguments are positional and must match the factory's create order: model contract, view
    // contract, RxErrorHandler, Application, ImageLoader, AppManager. Because of DoubleCheck,
    // repeated inject calls on one component receive the same presenter.
    this.forgetPwdPresenterProvider =
        dagger.internal.DoubleCheck.provider(AccountSecurityPresenterFactory.create(
            MembersInjectors.noOp(),
            forgetPwdModelContractProvider,
            forgetPwdViewContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            errorHandlerProvider));
    this.injector = ForgetPwdActivityInjector.create(forgetPwdPresenterProvider);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    // The first call here creates the chain of model, model contract, view contract and presenter
    // on demand. Later calls reuse the cached instances.
    injector.injectMembers(activity);
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. It calls the accessor on every get,
   * with no caching at this level, and checkNotNull turns a null result into a
   * NullPointerException with the message below.
   */
  private static class AppManagerFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.google.gson.Gson provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Application goes to two consumers: the PasswordModel factory and, directly, the presenter
   * factory.
   */
  private static class ApplicationFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public Application provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and the two factories after it follow the same null-checked, uncached pattern for the
   * presenter's service arguments.
   */
  private static class RxErrorHandlerFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public me.jessyan.rxerrorhandler.core.RxErrorHandler provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public ImageLoader provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.jess.arms.integration.AppManager provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null at once through checkNotNull and returns this for chaining. Calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both inputs are missing the IllegalStateException names
     * ForgetPwdModule, not AppComponent.
     */
    public ForgetPwdComponent build() {
      if (forgetPwdModule == null) {
        throw new IllegalStateException(ForgetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPwdComponent(this);
    }

    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      this.forgetPwdModule = dagger.internal.Preconditions.checkNotNull(forgetPwdModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
