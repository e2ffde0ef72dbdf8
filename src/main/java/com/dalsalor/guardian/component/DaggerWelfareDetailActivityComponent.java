/*
 * Produces the injector for WelfareDetailActivity from an AppComponent and a
 * WelfareDetailActivityModule. Builder insists on both before build() creates the component. The
 * constructor calls initialize, which routes the AppComponent lookups into a WelfareDetailModel,
 * the WelfareDetailContract model and view, a WelfareDetailPresenter and the activity's members
 * injector. Whatever is wrapped in DoubleCheck is made once per component; the AppComponent
 * lookups are not cached and run on every get().
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WelfareDetailActivityModule;
import com.dalsalor.guardian.di.module.WelfareDetailPresenterModule;
import com.dalsalor.guardian.di.module.WelfareDetailViewModule;
import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.WelfareDetailModel;
import com.dalsalor.guardian.mvp.model.WelfareDetailModelFactory;
import com.dalsalor.guardian.mvp.presenter.WelfareDetailPresenter;
import com.dalsalor.guardian.mvp.presenter.WelfareDetailPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerWelfareDetailActivityComponent
    implements WelfareDetailActivityInjector {

  /**
   * Returns appComponent.repositoryManager() each time it is asked.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete WelfareDetailModel, created on the first get() and kept for the component's
   * lifetime.
   */
  private Provider<WelfareDetailModel> welfareDetailModelProvider;

  /**
   * Holds the WelfareDetailContract model binding built from welfareDetailModelProvider, not a
   * presenter factory.
   */
  private Provider<WelfareDetailContract.WelfareDetailModel> welfareDetailPresenterFactoryProvider;

  /**
   * The WelfareDetailContract view binding, which depends on the module alone.
   */
  private Provider<WelfareDetailContract.WelfareDetailView> welfareDetailViewFactoryProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Backed by appComponent.appManager() and used as the presenter's final argument.
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<WelfareDetailPresenter> welfareDetailPresenterProvider;

  /**
   * Prepared last in initialize and used by each inject call.
   */
  private MembersInjector<WelfareDetailActivity> injector;

  /**
   * Private, so the only route here is build(), which has already checked both inputs; the assert
   * applies only when assertions are turned on.
   */
  private DaggerWelfareDetailActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; build() fails until both inputs have been given.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each provider is read when handed to a later factory, so the order below cannot be shuffled
   * without passing null. The AppComponent lookups go first, then the model, contract model and
   * view, presenter and injector.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // On the first get() DoubleCheck builds the WelfareDetailModel from the repository manager,
    // Gson and Application providers, then keeps returning it; the noOp injector means no field
    // injection afterwards.
    this.welfareDetailModelProvider =
        DoubleCheck.provider(
            WelfareDetailModelFactory.create(
                MembersInjectors.noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Given the module and the cached model provider, so the contract model works from that single
    // WelfareDetailModel.
    this.welfareDetailPresenterFactoryProvider =
        DoubleCheck.provider(
            WelfareDetailPresenterModule.provideWelfareDetailModel(
                builder.appModule, welfareDetailModelProvider));

    // Built from the module only and cached once per component.
    this.welfareDetailViewFactoryProvider =
        DoubleCheck.provider(
            WelfareDetailViewModule.provideWelfareDetailView(builder.appModule));

    // Along with the next two, not wrapped in DoubleCheck, so each request reaches the
    // AppComponent.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Hands over contract model, view, error handler, Application, image loader and AppManager in
    // this order; the DoubleCheck wrapper keeps one WelfareDetailPresenter per component.
    this.welfareDetailPresenterProvider =
        DoubleCheck.provider(
            WelfareDetailPresenterFactory.create(
                MembersInjectors.noOp(),
                welfareDetailPresenterFactoryProvider,
                welfareDetailViewFactoryProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    // Bound to the cached presenter provider, so any presenter it obtains is the shared one.
    this.injector =
        com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity_MembersInjector.create(
            welfareDetailPresenterProvider);
  }

  /**
   * All the work is done by the members injector built in initialize.
   */
  @Override
  public void inject(WelfareDetailActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Both inputs begin null; calling a setter again replaces what was stored.
   */
  public static final class Builder {
    private WelfareDetailActivityModule appModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs before the AppComponent check, so with both absent the message names
     * WelfareDetailActivityModule.
     */
    public WelfareDetailActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(
            WelfareDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelfareDetailActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; an unset module is caught in build()
     * instead.
     */
    public Builder appModule(WelfareDetailActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule for the AppComponent.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Passes each request straight to the AppComponent without keeping the result.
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
     * A null repository manager throws NullPointerException with this message before it can reach
     * WelfareDetailModelFactory.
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
   * This Application provider is shared by the model factory and the presenter factory.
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
   * Fetches the ImageLoader again on every get().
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
   * Provides the AppManager type by calling appComponent.appManager().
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
      // A null result throws NullPointerException at the get() that requested it.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
