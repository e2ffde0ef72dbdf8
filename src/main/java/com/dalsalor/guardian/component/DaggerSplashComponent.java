/*
 * Assembles the dependencies for SplashActivity. The Builder must receive a SplashModule and an
 * AppComponent; the private constructor then links providers in initialize(). Six services come
 * straight from the AppComponent and are fetched anew on each request. SplashModel, the
 * UserServiceContract2 model and view objects, and SplashPresenter are held in DoubleCheck
 * wrappers, so each exists once per component. inject() runs the SplashActivity members injector,
 * which draws on that single presenter.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.SplashModule;
import com.dalsalor.guardian.di.module.SplashModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.SplashModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.UserServiceContract2;
import com.dalsalor.guardian.mvp.model.SplashModel;
import com.dalsalor.guardian.mvp.model.SplashModelFactory;
import com.dalsalor.guardian.mvp.presenter.SplashPresenter;
import com.dalsalor.guardian.mvp.presenter.SplashPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivityMembersInjector;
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
public final class DaggerSplashComponent implements SplashActivityInjector {
  // Wraps AppComponent.repositoryManager(); only the SplashModel factory uses it.
  private Provider<com.jess.arms.integration.IRepositoryManager> appUtils;

  private Provider<Application> application;

  // UserServiceContract2 model object, obtained from the module with the cached SplashModel as
  // input.
  private Provider<UserServiceContract2.UserServiceModel> modelContract;

  // UserServiceContract2 view object, obtained from the module alone.
  private Provider<UserServiceContract2.UserServiceView> viewContract;

  // Concrete SplashModel, cached after the first get() so the module's model contract always wraps
  // the same instance.
  private Provider<SplashModel> model;

  private Provider<com.google.gson.Gson> gson;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  // One presenter per component, created lazily on its first get().
  private Provider<SplashPresenter> presenter;

  private MembersInjector<SplashActivity> injector;

  private DaggerSplashComponent(Builder builder) {
    // Active only when assertions are enabled; Builder.build() always passes a non-null builder
    // here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters because every factory keeps references to the providers it is given. The model,
  // for example, must exist before the model contract, which must exist before the presenter. Only
  // provider objects are made here; real instances appear later, on demand.
  private void initialize(final Builder builder) {

    this.appUtils = new AppUtilsProvider(builder.appComponent);
    
    this.gson = new GsonProvider(builder.appComponent);
    
    this.application = new ApplicationProvider(builder.appComponent);
    
    // noOp() skips member injection on the model; the DoubleCheck wrapper makes repeated get()
    // calls return the first result.
    this.model =
        DoubleCheck.provider(
            SplashModelFactory.create(MembersInjectors.noOp(), appUtils, gson, application));
    
    this.modelContract =
        DoubleCheck.provider(SplashModule_ProvideModelFactory.create(builder.module, model));
    
    this.viewContract =
        DoubleCheck.provider(SplashModule_ProvideViewFactory.create(builder.module));
    
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    
    this.appManager = new AppManagerProvider(builder.appComponent);
    
    // Takes the contract providers plus the error handler, Application, image loader and app
    // manager, in the order the presenter factory expects them.
    this.presenter =
        DoubleCheck.provider(
            SplashPresenterFactory.create(
                MembersInjectors.noOp(),
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appManager));
    
    // Ties the members injector to the cached presenter provider; inject() uses it directly.
    this.injector = SplashActivityMembersInjector.create(presenter);
  }

  // On a fresh component the first call builds the model, both contract objects and the presenter;
  // further calls reuse them.
  @Override
  public void inject(SplashActivity activity) {
    injector.injectMembers(activity);
  }

  // Turns AppComponent.repositoryManager() into a Provider. Nothing is cached, so each get() asks
  // the AppComponent again and throws NullPointerException if the answer is null.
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

  // Gathers a SplashModule and an AppComponent; both are mandatory, and a second set call
  // overwrites the first.
  public static final class Builder {
    private SplashModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * With both inputs missing, the exception names SplashModule because it is checked first.
     * Calling build() twice gives two independent components with separate cached objects.
     */
    public SplashActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder setModule(SplashModule module) {
      // Passing null fails immediately with NullPointerException rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
