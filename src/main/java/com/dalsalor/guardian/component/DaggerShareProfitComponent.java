/*
 * Builds the object graph for ShareProfitActivity. A Builder collects a ShareProfitModule and an
 * AppComponent, and build() refuses to proceed unless both are set. The constructor then wires a
 * chain of providers in initialize(). Shared services (repository manager, Gson, Application,
 * RxErrorHandler, ImageLoader, AppManager) are read from the AppComponent on every request. The
 * model, both contract objects and the presenter are wrapped in DoubleCheck, so each is created
 * once per component and then reused. inject() passes the activity to a members injector built on
 * the presenter provider, so activities injected through one component instance share one
 * presenter.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ShareProfitModule;
import com.dalsalor.guardian.di.module.ShareProfitModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.ShareProfitModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.model.ShareProfitModel;
import com.dalsalor.guardian.mvp.model.ShareProfitModelFactory;
import com.dalsalor.guardian.mvp.presenter.ShareProfitPresenter;
import com.dalsalor.guardian.mvp.presenter.ShareProfitPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivityMembersInjector;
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
public final class DaggerShareProfitComponent implements ShareProfitActivityInjector {
  // Supplies the IRepositoryManager from AppComponent.repositoryManager(); it is handed only to
  // the model factory.
  private Provider<com.jess.arms.integration.IRepositoryManager> appUtils;

  private Provider<Application> application;

  // Model side of the contract, produced by the module from the cached ShareProfitModel; the
  // presenter receives this provider, not the concrete model.
  private Provider<ShareProfitContract.ShareProfitModel> modelContract;

  // View side of the contract; the module produces it without any other provider as input.
  private Provider<ShareProfitContract.ShareProfitView> viewContract;

  // Concrete model, built at most once per component on the first get() and returned unchanged
  // afterwards.
  private Provider<ShareProfitModel> model;

  private Provider<com.google.gson.Gson> gson;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  // Cached presenter; its first get() pulls the contract objects and the AppComponent services,
  // and later calls return that same instance.
  private Provider<ShareProfitPresenter> presenter;

  private MembersInjector<ShareProfitActivity> injector;

  private DaggerShareProfitComponent(Builder builder) {
    // The assert runs only when JVM assertions are enabled; the constructor is private and is
    // reached here only through Builder.build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assigns providers in dependency order: each factory captures the provider objects passed to
  // it, so a provider must be assigned before any factory that takes it. Otherwise the factory
  // would hold null and fail on its first get(). No model or presenter is built here; creation
  // waits until inject() first asks for the presenter.
  private void initialize(final Builder builder) {

    this.appUtils = new AppUtilsProvider(builder.appComponent);
    
    this.gson = new GsonProvider(builder.appComponent);
    
    this.application = new ApplicationProvider(builder.appComponent);
    
    // MembersInjectors.noOp() gives the new model no extra member injection; DoubleCheck keeps the
    // first model it returns.
    this.model =
        DoubleCheck.provider(
            ShareProfitModelFactory.create(
                MembersInjectors.noOp(),
                appUtils,
                gson,
                application));
    
    this.modelContract =
        DoubleCheck.provider(
            ShareProfitModule_ProvideModelFactory.create(builder.module, model));
    
    this.viewContract =
        DoubleCheck.provider(
            ShareProfitModule_ProvideViewFactory.create(builder.module));
    
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    
    this.appManager = new AppManagerProvider(builder.appComponent);
    
    // The presenter factory receives the contract providers rather than the concrete model, plus
    // four AppComponent-backed providers; DoubleCheck limits it to one presenter per component.
    this.presenter =
        DoubleCheck.provider(
            ShareProfitPresenterFactory.create(
                MembersInjectors.noOp(),
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appManager));
    
    // Binds the cached presenter provider to the activity's members injector; inject() relies on
    // this field being set.
    this.injector = ShareProfitActivityMembersInjector.create(presenter);
  }

  // The first call triggers creation of the model, the contract objects and the presenter; later
  // calls on the same component reuse them.
  @Override
  public void inject(ShareProfitActivity activity) {
    injector.injectMembers(activity);
  }

  // Adapts one AppComponent accessor to a Provider. Each get() calls the accessor again, and
  // Preconditions.checkNotNull throws NullPointerException with the given message if it returns
  // null.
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

  // Holds the two required inputs; they may be set in any order, and setting one again replaces
  // the earlier value.
  public static final class Builder {
    private ShareProfitModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so when neither input is set the error names ShareProfitModule.
     * Each call returns a new component with its own cached model and presenter.
     */
    public ShareProfitActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ShareProfitModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareProfitComponent(this);
    }

    public Builder setModule(ShareProfitModule module) {
      // Null is rejected here with NullPointerException, so build()'s null check catches only a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
