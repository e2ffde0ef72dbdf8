/*
 * Assembles the registration screen's presenter and injects it into RegisterActivity. The Builder
 * requires a RegisterModule and an AppComponent, and build() hands itself to the private
 * constructor, which wires every provider once in initialize. AppComponent adapters feed
 * LoginModelFactory, the module exposes that LoginModel2 as a QuickLoginContract.Model and
 * supplies a QuickLoginContract.View, and RegisterPresenterFactory combines them with the error
 * handler, application, image loader and app manager. Model, view and presenter are cached, so all
 * injections through one component share the same instances.
 */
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

public final class RegisterComponentImpl implements RegisterActivityInjector {
  /**
   * Not cached: get() asks AppComponent.repositoryManager() each time.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> utilsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete LoginModel2, built once per component and reused by the contract model provider
   * below.
   */
  private Provider<LoginModel2> loginModelProvider;

  private Provider<QuickLoginContract.Model> quickLoginModelProvider;

  /**
   * View type comes from QuickLoginContract, matching what RegisterPresenterFactory is given.
   */
  private Provider<QuickLoginContract.View> quickLoginViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * DoubleCheck-wrapped, so the first presenter built is the one every later inject() receives.
   */
  private Provider<RegisterPresenter> presenterProvider;

  private MembersInjector<RegisterActivity> injector;

  /**
   * Only Builder.build() calls this, after confirming both the module and the AppComponent are
   * set.
   */
  private RegisterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any later factory that takes it; moving a line above its
   * dependency would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // One LoginModel2 per component, built with a no-op members injector and the repository
    // manager, Gson and Application adapters.
    this.loginModelProvider =
        dagger.internal.DoubleCheck.provider(
            LoginModelFactory.create(
                MembersInjectors.noOp(), utilsProvider, gsonProvider, applicationProvider));
    // The module maps the cached LoginModel2 to QuickLoginContract.Model; this too is cached.
    this.quickLoginModelProvider =
        dagger.internal.DoubleCheck.provider(
            RegisterModelProvider.create(builder.module, loginModelProvider));
    // The view depends solely on the module and is cached after first use.
    this.quickLoginViewProvider = dagger.internal.DoubleCheck.provider(RegisterViewProvider.create(builder.module));
    // These adapters forward every call to the AppComponent and hold no instance themselves.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Presenter factory inputs in create's order: model, view, error handler, application, image
    // loader, app manager.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RegisterPresenterFactory.create(
                MembersInjectors.noOp(),
                quickLoginModelProvider,
                quickLoginViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Last step, since the injector captures the presenter provider assigned just above.
    this.injector = RegisterActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Injects the activity's members from the cached presenter provider.
    injector.injectMembers(activity);
  }

  /**
   * Adapter around appManager(); each get() re-queries the component and throws a
   * NullPointerException with the given message on null.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return provideAppManager();
    }

    public com.jess.arms.integration.AppManager provideAppManager() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null-checked forwarding for imageLoader().
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-checked forwarding for rxErrorHandler().
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return provideErrorHandler();
    }

    public me.jessyan.rxerrorhandler.core.RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-checked forwarding for application(), used by both the model and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-checked forwarding for gson(), needed only by the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-checked forwarding for repositoryManager(); get() simply calls provideUtils().
   */
  private static class UtilsProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    UtilsProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return provideUtils();
    }

    public com.jess.arms.integration.IRepositoryManager provideUtils() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the required inputs until build(); a setter called twice keeps the later value.
   */
  public static final class Builder {
    private RegisterModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the component typed as RegisterActivityInjector; the module check runs first, so
     * with both missing the error names RegisterModule.
     */
    public RegisterActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponentImpl(this);
    }

    /**
     * Rejects null immediately with a NullPointerException rather than at build() time.
     */
    public Builder module(RegisterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
