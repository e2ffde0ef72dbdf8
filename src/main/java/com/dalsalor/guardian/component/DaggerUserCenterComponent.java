/*
 * Provides the dependency graph for UserCenterFragment, fed by a UserCenterModule and an
 * AppComponent set on the Builder. initialize() links providers so that the six services obtained
 * from the AppComponent are fetched on every request. UserCenterModel, the VipContract model and
 * view objects, and UserCenterPresenter are memoized with DoubleCheck. inject() fills the fragment
 * through a members injector backed by the presenter provider, so fragments injected by the same
 * component share one presenter.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.UserCenterModule;
import com.dalsalor.guardian.di.module.UserCenterModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.UserCenterModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.UserCenterModel;
import com.dalsalor.guardian.mvp.model.UserCenterModelFactory;
import com.dalsalor.guardian.mvp.presenter.UserCenterPresenter;
import com.dalsalor.guardian.mvp.presenter.UserCenterPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragmentMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class DaggerUserCenterComponent implements UserCenterFragmentInjector {
  // Delivers AppComponent.repositoryManager() to the UserCenterModel factory, its only consumer.
  private Provider<com.jess.arms.integration.IRepositoryManager> appUtils;

  private Provider<Application> application;

  // VipContract model object, created by the module from the cached UserCenterModel.
  private Provider<VipContract.VipModel> modelContract;

  // VipContract view object, created by the module without any other dependency.
  private Provider<VipContract.VipView> viewContract;

  // Concrete model, produced once per component on demand and reused afterwards.
  private Provider<UserCenterModel> model;

  private Provider<com.google.gson.Gson> gson;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  // Memoized presenter; the first get() builds it and all later calls on this component return it.
  private Provider<UserCenterPresenter> presenter;

  // Members injector for UserCenterFragment, backed by the presenter provider.
  private MembersInjector<UserCenterFragment> injector;

  private DaggerUserCenterComponent(Builder builder) {
    // Evaluated only with assertions enabled; build(), the sole caller, never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Providers are assigned before anything that consumes them, because factories keep the provider
  // references given at creation. Swapping the model and model-contract steps would hand the
  // factory a null provider. Actual objects are created lazily, on the first inject().
  private void initialize(final Builder builder) {

    this.appUtils = new AppUtilsProvider(builder.appComponent);
    
    this.gson = new GsonProvider(builder.appComponent);
    
    this.application = new ApplicationProvider(builder.appComponent);
    
    // No-op member injection for the model; DoubleCheck makes the first created model the only
    // one.
    this.model =
        DoubleCheck.provider(
            UserCenterModelFactory.create(
                MembersInjectors.noOp(),
                appUtils,
                gson,
                application));
    
    this.modelContract =
        DoubleCheck.provider(
            UserCenterModule_ProvideModelFactory.create(builder.module, model));
    
    this.viewContract =
        DoubleCheck.provider(
            UserCenterModule_ProvideViewFactory.create(builder.module));
    
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    
    this.appManager = new AppManagerProvider(builder.appComponent);
    
    // Receives the contract providers rather than UserCenterModel, plus the error handler,
    // Application, image loader and app manager in the factory's parameter order.
    this.presenter =
        DoubleCheck.provider(
            UserCenterPresenterFactory.create(
                MembersInjectors.noOp(),
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appManager));
    
    // Needs the presenter provider already in place, so it is the final assignment.
    this.injector = UserCenterFragmentMembersInjector.create(presenter);
  }

  // The first call creates model, contract objects and presenter; later fragments injected by this
  // component get the same presenter.
  @Override
  public void inject(UserCenterFragment fragment) {
    injector.injectMembers(fragment);
  }

  // Exposes AppComponent.repositoryManager() as a Provider. Each get() repeats the call, and a
  // null result is turned into a NullPointerException with the fixed message.
  private static class AppUtilsProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppUtilsProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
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

  // Collects the required UserCenterModule and AppComponent; order of the setters does not matter,
  // and calling one twice keeps the later value.
  public static final class Builder {
    private UserCenterModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so its class name is reported when both inputs are missing.
     * Each successful call returns a new component with its own memoized objects.
     */
    public UserCenterFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(UserCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserCenterComponent(this);
    }

    public Builder setModule(UserCenterModule module) {
      // A null argument throws NullPointerException here instead of surviving until build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
