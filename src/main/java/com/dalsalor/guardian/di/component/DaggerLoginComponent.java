/*
 * Builds and injects LoginActivity's dependencies. LoginComponentBuilder requires a LoginModule
 * and an AppComponent before build() creates the component, which then links every provider once
 * in initialize. Application-wide services come from adapters over the AppComponent, and the
 * contract model and view come from the module. The LoginModel, the contract model and view, and
 * the LoginPresenter are wrapped in DoubleCheck, so each is made lazily once per component. inject
 * routes the activity through an injector created from the presenter provider.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.di.module.LoginModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.LoginModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.dalsalor.guardian.mvp.model.LoginModel_Factory;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivityInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLoginComponent implements com.dalsalor.guardian.component.LoginComponent2 {
  /**
   * Not cached at this level: each get() calls repositoryManager() on the AppComponent again.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> armsConfigProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached LoginModel. It is the input to the module's model binding below, not something handed
   * to the presenter directly.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * Contract-typed view of the module's model. DoubleCheck makes the presenter and any other
   * consumer share one instance.
   */
  private Provider<LoginContract.Model> provideLoginModelProvider;

  /**
   * The module's view binding is typed as LoginContract.View and is cached after the first get().
   */
  private Provider<LoginContract.View> provideLoginViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Holds the single LoginPresenter for this component. The activity injector reads from it.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(LoginComponentBuilder builder) {
    // Checked only when assertions are enabled. Without them, a null builder surfaces as a
    // NullPointerException on the next line's field reads.
    assert builder != null;
    initialize(builder);
  }

  public static LoginComponentBuilder builder() {
    return new LoginComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginComponentBuilder builder) {
    // The three AppComponent adapters must exist before the model factory is created, because
    // create() stores the field values passed at that moment.
    this.armsConfigProvider = new ArmsConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // noOp leaves the model without post-construction field injection. Everything it needs arrives
    // through the three providers.
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(
                MembersInjectors.<LoginModel>noOp(),
                armsConfigProvider,
                gsonProvider,
                applicationProvider));
    // Uses the module held by the builder together with the cached LoginModel provider.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideModelFactory.create(builder.loginModule, loginModelProvider));
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideViewFactory.create(builder.loginModule));
    // The presenter is the only user of these three adapters in this component.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six providers are passed in a fixed order: model, view, error handler, Application, image
    // loader, app manager. A reordering would have to match LoginPresenter_Factory.create exactly.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                provideLoginModelProvider,
                provideLoginViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.loginActivityMembersInjector = LoginActivityInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // Delegates to the injector created in initialize, so the presenter comes from the cached
    // provider.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class LoginComponentBuilder {
    private LoginModule loginModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private LoginComponentBuilder() {}

    /**
     * Both inputs are required. The module is tested first, so with neither set the exception
     * names "com.dalsalor.guardian.di.module.LoginModule must be set".
     */
    public com.dalsalor.guardian.component.LoginComponent2 build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public LoginComponentBuilder setLoginModule(LoginModule loginModule) {
      // Rejects null immediately with NullPointerException. A second call replaces the stored
      // module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public LoginComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // The same AppComponent is shared by all six adapters created in initialize.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These nested adapters each read one AppComponent accessor per get(). A null return throws
   * NullPointerException with the message below when it is requested, not when the component is
   * built.
   */
  private static class ArmsConfigProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ArmsConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Gson comes from the AppComponent and goes only to the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter's error-handler parameter.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last adapter, reading appManager() with the same null check.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
