/*
 * Assembles the injector for WelfareApplyDetailActivity from an AppComponent and a
 * WelfareApplyDetailActivityModule. The Builder gathers both, and build() refuses to continue
 * while either is missing. The private constructor runs initialize, which threads the AppComponent
 * lookups into a WelfareModel, the WelfareApplyContract model and view, a WelfareApplyPresenter
 * and finally the activity's members injector. DoubleCheck-wrapped providers create their object
 * once per component, while the AppComponent lookups are repeated on each get().
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WelfareApplyDetailActivityModule;
import com.dalsalor.guardian.di.module.WelfareApplyDetailPresenterModule;
import com.dalsalor.guardian.di.module.WelfareApplyDetailViewModule;
import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.WelfareModel;
import com.dalsalor.guardian.mvp.model.WelfareModelFactory;
import com.dalsalor.guardian.mvp.presenter.WelfareApplyPresenter;
import com.dalsalor.guardian.mvp.presenter.WelfareApplyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WelfareApplyDetailActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerWelfareApplyDetailActivityComponent
    implements WelfareApplyDetailActivityInjector {

  /**
   * Each get() returns appComponent.repositoryManager().
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the WelfareModel used for the detail screen, built once per component on its first
   * get().
   */
  private Provider<WelfareModel> welfareApplyDetailModelProvider;

  /**
   * Despite its name, holds the WelfareApplyContract model binding derived from
   * welfareApplyDetailModelProvider, not a presenter factory.
   */
  private Provider<WelfareApplyContract.WelfareApplyModel> welfareApplyDetailPresenterFactoryProvider;

  /**
   * The WelfareApplyContract view binding, taken from the module alone.
   */
  private Provider<WelfareApplyContract.WelfareApplyView> welfareApplyDetailViewFactoryProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Returns appComponent.appManager() and is the presenter factory's last input.
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<WelfareApplyPresenter> welfareApplyDetailPresenterProvider;

  /**
   * Created last in initialize and used by inject.
   */
  private MembersInjector<WelfareApplyDetailActivity> injector;

  /**
   * Only build() can call this, after both inputs passed its checks; the assert is evaluated only
   * with assertions enabled.
   */
  private DaggerWelfareApplyDetailActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Hands out a new Builder; both inputs must be supplied before build().
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * The assignments form a dependency chain. Every provider is read when passed to a later
   * factory, so running a step before the one it reads would pass null. Lookups come first, then
   * model, contract model and view, presenter, injector.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck means the WelfareModel is built on the first get() from the repository manager,
    // Gson and Application providers and reused afterwards; the noOp injector skips field
    // injection on it.
    this.welfareApplyDetailModelProvider =
        DoubleCheck.provider(
            WelfareModelFactory.create(
                MembersInjectors.noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Receives the module and the cached WelfareModel provider, so the contract model works
    // against that one model.
    this.welfareApplyDetailPresenterFactoryProvider =
        DoubleCheck.provider(
            WelfareApplyDetailPresenterModule.provideWelfareApplyModel(
                builder.appModule, welfareApplyDetailModelProvider));

    // Needs only the module; one view per component thanks to DoubleCheck.
    this.welfareApplyDetailViewFactoryProvider =
        DoubleCheck.provider(
            WelfareApplyDetailViewModule.provideWelfareApplyView(builder.appModule));

    // This one and the next two are left uncached and query the AppComponent on each request.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Passes contract model, view, error handler, Application, image loader and AppManager, in
    // that order; the double-checked wrapper yields a single WelfareApplyPresenter per component.
    this.welfareApplyDetailPresenterProvider =
        DoubleCheck.provider(
            WelfareApplyPresenterFactory.create(
                MembersInjectors.noOp(),
                welfareApplyDetailPresenterFactoryProvider,
                welfareApplyDetailViewFactoryProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    // Uses the cached presenter provider, so each presenter it obtains is that one instance.
    this.injector =
        com.dalsalor.guardian.mvp.ui.activity.WelfareApplyDetailActivity_MembersInjector.create(
            welfareApplyDetailPresenterProvider);
  }

  /**
   * Leaves all member setting to the injector prepared in initialize.
   */
  @Override
  public void inject(WelfareApplyDetailActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Starts with both inputs null; setting one again replaces the previous value.
   */
  public static final class Builder {
    private WelfareApplyDetailActivityModule appModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is tested first, so if both are missing the IllegalStateException names
     * WelfareApplyDetailActivityModule.
     */
    public WelfareApplyDetailActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(
            WelfareApplyDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelfareApplyDetailActivityComponent(this);
    }

    /**
     * A null module throws NullPointerException here; a module never set is caught in build().
     */
    public Builder appModule(WelfareApplyDetailActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule applies to the AppComponent.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Keeps no copy of the result; each request goes back to the AppComponent.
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
     * If the AppComponent returns null, this throws NullPointerException with the given message
     * instead of passing null to WelfareModelFactory.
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
   * The same Application provider serves both the model factory and the presenter factory.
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

  /**
   * Looks up the ImageLoader anew on every get().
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
   * Supplies the AppManager type by calling appComponent.appManager().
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
      // A null here throws NullPointerException on the get() that asked for it.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
