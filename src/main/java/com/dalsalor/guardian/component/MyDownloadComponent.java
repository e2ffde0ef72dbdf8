/*
 * Builds the dependency graph for MyDownloadActivity. Builder collects a MyDownloadModule and an
 * AppComponent, and build() checks both before constructing the component. initialize() chains
 * providers from app-wide services through UserServiceModel and the module's UserServiceContract
 * Model and View to MyDownloadPresenter. The model, both module products and the presenter are
 * wrapped in DoubleCheck, so each is created once per component. The six small provider classes
 * forward every get() to the AppComponent without caching.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyDownloadModule;
import com.dalsalor.guardian.di.module.MyDownloadModuleModelFactory;
import com.dalsalor.guardian.di.module.MyDownloadModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.UserServiceModel;
import com.dalsalor.guardian.mvp.model.UserServiceModelFactory;
import com.dalsalor.guardian.mvp.presenter.MyDownloadPresenter;
import com.dalsalor.guardian.mvp.presenter.MyDownloadPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivityInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Dagger component that wires the presenter into {@link MyDownloadActivity}.
 */
public final class MyDownloadComponent implements MyDownloadComponent2 {
  /**
   * Holds the IRepositoryManager, read through CacheProvider on every get().
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<UserServiceModel> modelProvider;
  /**
   * Holds the UserServiceContract.Model that the module derives from the cached UserServiceModel.
   */
  private Provider<UserServiceContract.Model> viewProvider;
  /**
   * Holds the UserServiceContract.View, which the module supplies from itself alone.
   */
  private Provider<UserServiceContract.View> serviceProvider;
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  /**
   * Holds the AppManager, read through ManagerProvider on every call.
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;
  private Provider<MyDownloadPresenter> presenterProvider;
  private MembersInjector<MyDownloadActivity> injector;

  private MyDownloadComponent(Builder builder) {
    // This check runs only with JVM assertions enabled; build() always passes its own non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both setters must be called before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needed because the nested providers implement raw Provider but are stored in typed fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider is assigned before a factory receives it, because a field read earlier would
    // still be null and the factory would capture that null.
    this.managerProvider = new CacheProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first UserServiceModel built and returns it on every later get();
    // noOp() skips member injection on it.
    this.modelProvider =
        DoubleCheck.provider(
            UserServiceModelFactory.create(
                MembersInjectors.noOp(),
                managerProvider,
                gsonProvider,
                applicationProvider));
    // The module factory receives modelProvider, so the contract Model always comes from the one
    // cached UserServiceModel.
    this.viewProvider =
        DoubleCheck.provider(MyDownloadModuleModelFactory.create(builder.module, modelProvider));
    this.serviceProvider =
        DoubleCheck.provider(MyDownloadModuleViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new ManagerProvider(builder.appComponent);
    // The arguments are positional, so their order must match the factory's; applicationProvider
    // is shared with the model, and caching yields one presenter per component.
    this.presenterProvider =
        DoubleCheck.provider(
            MyDownloadPresenterFactory.create(
                MembersInjectors.noOp(),
                viewProvider,
                serviceProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
    this.injector = MyDownloadActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(MyDownloadActivity activity) {
    // Because presenterProvider caches, any presenter it hands to two activities injected through
    // this component is the same object.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private MyDownloadModule module;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Each call builds a new component with its own cached objects. For example, if neither setter
     * was called, the module check fails first and the exception names MyDownloadModule.
     */
    public MyDownloadComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(MyDownloadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyDownloadComponent(this);
    }

    /**
     * A null module fails at once with NullPointerException; a later call replaces the earlier
     * value.
     */
    public Builder myDownloadModule(MyDownloadModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.application() to the raw Provider interface, asking again on every get().
   */
  private static class ApplicationProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(final com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return this.provideApplication();
    }

    public Application provideApplication() {
      // A null from the AppComponent becomes a NullPointerException with this message before it
      // can reach a factory.
      return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.repositoryManager() and feeds managerProvider, which the UserServiceModel
   * factory uses.
   */
  private static class CacheProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(final com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return this.provideCache();
    }

    public com.jess.arms.integration.IRepositoryManager provideCache() {
      return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.appManager() and is assigned to cacheProvider, the presenter factory's
   * last argument.
   */
  private static class ManagerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ManagerProvider(final com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return this.provideManager();
    }

    public com.jess.arms.integration.AppManager provideManager() {
      return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.gson() for the model factory.
   */
  private static class GsonProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(final com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return this.provideGson();
    }

    public com.google.gson.Gson provideGson() {
      return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.rxErrorHandler(); in this component only the presenter factory uses
   * it.
   */
  private static class ErrorHandlerProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(final com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return this.provideErrorHandler();
    }

    public me.jessyan.rxerrorhandler.core.RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.imageLoader(), with the same null check as its siblings; only the
   * presenter uses it.
   */
  private static class ImageLoaderProvider implements Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(final com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return this.provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
