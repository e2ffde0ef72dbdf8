package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RegisterModelProvider;
import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.di.module.RegisterViewProvider;
import com.dalsalor.guardian.mvp.contract.QuickLoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel2;
import com.dalsalor.guardian.mvp.model.LoginModelFactory;
import com.dalsalor.guardian.mvp.presenter.RegisterPresenter;
import com.dalsalor.guardian.mvp.presenter.RegisterPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Object graph for RegisterActivity. Its model and view are typed by QuickLoginContract, and its
 * model is LoginModel2.
 */
public final class RegisterComponentImpl implements RegisterActivityInjector {
  private Provider<com.jess.arms.c.f> utilsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<LoginModel2> loginModelProvider;

  private Provider<QuickLoginContract.Model> quickLoginModelProvider;

  private Provider<QuickLoginContract.View2> quickLoginViewProvider;

  private Provider<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.c.c> appManagerProvider;

  private Provider<RegisterPresenter> presenterProvider;

  private MembersInjector<RegisterActivity> injector;

  private RegisterComponentImpl(Builder builder) {
    // This check only runs with JVM assertions enabled. Builder.build() already ensures both
    // inputs are present.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep this order. Factories receive the current values of these fields, so each provider must
   * be assigned before any factory call that lists it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Built from utilsProvider, gsonProvider and applicationProvider, which are all assigned just
    // above.
    this.loginModelProvider =
        dagger.internal.a_2.a(
            LoginModelFactory.create(
                MembersInjectors.noOp(), utilsProvider, gsonProvider, applicationProvider));
    // The module exposes LoginModel2 as QuickLoginContract.Model. It must come after
    // loginModelProvider.
    this.quickLoginModelProvider =
        dagger.internal.a_2.a(
            RegisterModelProvider.create(builder.module, loginModelProvider));
    // Depends only on the module.
    this.quickLoginViewProvider = dagger.internal.a_2.a(RegisterViewProvider.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Needs the model and view providers and the four app-level providers, so it comes after all
    // of them.
    this.presenterProvider =
        dagger.internal.a_2.a(
            RegisterPresenterFactory.create(
                MembersInjectors.noOp(),
                quickLoginModelProvider,
                quickLoginViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Must come last because it captures presenterProvider.
    this.injector = RegisterActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Sets the presenter on the given activity instance.
    injector.injectMembers(activity);
  }

  /**
   * Calls h() on the app component for each get(). A null result throws NullPointerException.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.c> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.c get() {
      return provideAppManager();
    }

    public com.jess.arms.c.c provideAppManager() {
      return Preconditions.checkNotNull(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls e() on the app component for each get() and rejects null.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls c() on the app component for each get() and rejects null.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.a.a_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.a.a_2 get() {
      return provideErrorHandler();
    }

    public me.jessyan.rxerrorhandler.a.a_2 provideErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls a() on the app component for each get() and rejects null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls f() on the app component for each get() and rejects null.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls b() on the app component for each get() and rejects null.
   */
  private static class UtilsProvider implements Provider<com.jess.arms.c.f> {
    private final com.jess.arms.a.a.a_2 appComponent;

    UtilsProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.f get() {
      return provideUtils();
    }

    public com.jess.arms.c.f provideUtils() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RegisterModule module;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the app component. Either one missing ends with
     * IllegalStateException.
     */
    public RegisterActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponentImpl(this);
    }

    public Builder module(RegisterModule module) {
      // A null module is rejected here with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
