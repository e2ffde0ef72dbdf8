/*
 * Builds the injector for WelcomeActivity from an AppComponent and a WelcomeActivityModule. The
 * Builder holds both, and build() fails unless each is present. Construction then runs initialize,
 * which links the AppComponent lookups to a PayRecordModel, the BlankContract2 model and view, the
 * WelcomePresenter and the activity's members injector. Providers wrapped in DoubleCheck hand out
 * one instance per component, whereas the AppComponent lookups run again on every request.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WelcomeActivityModule;
import com.dalsalor.guardian.di.module.WelcomePresenterModule;
import com.dalsalor.guardian.di.module.WelcomeViewModule;
import com.dalsalor.guardian.mvp.contract.BlankContract2;
import com.dalsalor.guardian.mvp.model.PayRecordModel;
import com.dalsalor.guardian.mvp.model.PayRecordModelFactory;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerWelcomeActivityComponent implements WelcomeActivityInjector {
  /**
   * Resolves to appComponent.repositoryManager() on each get().
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds a PayRecordModel, cached once per component, even though the field is named for the
   * welcome model.
   */
  private Provider<PayRecordModel> welcomeModelProvider;

  /**
   * Carries the BlankContract2 model binding built from the cached model provider, not a presenter
   * factory.
   */
  private Provider<BlankContract2.BlankModel> welcomePresenterFactoryProvider;

  /**
   * The BlankContract2 view binding, derived from the WelcomeActivityModule alone.
   */
  private Provider<BlankContract2.BlankView> welcomeViewFactoryProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Backed by appComponent.appManager() and passed as the presenter's final argument.
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  /**
   * Set last in initialize; every inject call goes through it.
   */
  private MembersInjector<WelcomeActivity> injector;

  /**
   * Reachable only through Builder.build(), which has already checked both inputs; the assert does
   * nothing unless assertions are on.
   */
  private DaggerWelcomeActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with neither input set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is read at the moment it is passed to the next factory, so moving a step earlier
   * would pass a still-null provider. The order is lookups, model, contract model and view,
   * presenter, injector.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // The first get() builds the PayRecordModel from the repository manager, Gson and Application
    // providers, and later calls reuse it; the noOp injector skips field injection on the new
    // model.
    this.welcomeModelProvider =
        DoubleCheck.provider(
            PayRecordModelFactory.create(
                MembersInjectors.noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Takes the module plus the cached model provider, so the contract model draws on that single
    // PayRecordModel.
    this.welcomePresenterFactoryProvider =
        DoubleCheck.provider(
            WelcomePresenterModule.provideBlankModel(builder.appModule, welcomeModelProvider));

    // Depends on the module only; DoubleCheck keeps one view per component.
    this.welcomeViewFactoryProvider =
        DoubleCheck.provider(WelcomeViewModule.provideBlankView(builder.appModule));

    // This lookup and the next two stay uncached and query the AppComponent each time.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The six providers go in as model, view, error handler, Application, image loader and
    // AppManager. The result is double-checked, so there is one WelcomePresenter per component.
    this.welcomePresenterProvider =
        DoubleCheck.provider(
            WelcomePresenterFactory.create(
                MembersInjectors.noOp(),
                welcomePresenterFactoryProvider,
                welcomeViewFactoryProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    // Fed the cached presenter provider, so any presenter it obtains is the shared instance.
    this.injector =
        com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity_MembersInjector.create(
            welcomePresenterProvider);
  }

  /**
   * Delegates entirely to the members injector built in initialize.
   */
  @Override
  public void inject(WelcomeActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Both inputs start null, and a repeated setter call replaces the earlier value.
   */
  public static final class Builder {
    private WelcomeActivityModule appModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first: with neither input set, the IllegalStateException names
     * WelcomeActivityModule.
     */
    public WelcomeActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(
            WelcomeActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeActivityComponent(this);
    }

    /**
     * Null fails here with NullPointerException; leaving it unset fails later in build().
     */
    public Builder appModule(WelcomeActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as the module setter.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates straight to the AppComponent and keeps no result.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return provideAppManager();
    }
  

    /**
     * A null repository manager throws NullPointerException with this message rather than flowing
     * into PayRecordModelFactory.
     */
    public com.jess.arms.integration.IRepositoryManager provideAppManager() {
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
      return provideGson();
    }
  

    public com.google.gson.Gson provideGson() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its Application feeds both the model factory and the presenter factory.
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

  private static class RxErrorHandlerProvider
      implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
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
   * Supplies the AppManager type through appComponent.appManager().
   */
  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return provideCache();
    }
  

    public com.jess.arms.integration.AppManager provideCache() {
      // Any null from the AppComponent here throws NullPointerException on that get().
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
