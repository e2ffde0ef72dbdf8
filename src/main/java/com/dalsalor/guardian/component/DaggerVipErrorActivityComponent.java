/*
 * Wires one injector that fills a VipErrorActivity from objects held by an AppComponent and an
 * ActivityModule. The Builder collects both inputs and refuses to build until each is set. The
 * constructor then runs initialize, which chains the AppComponent lookups into the model, the
 * PostSubmitContract model and view, the presenter and finally the activity's members injector.
 * Anything wrapped in DoubleCheck is created once per component instance and reused after that,
 * while the AppComponent lookups run again on every get().
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ActivityModule;
import com.dalsalor.guardian.di.module.VipErrorPresenterModule;
import com.dalsalor.guardian.di.module.VipErrorViewModule;
import com.dalsalor.guardian.mvp.contract.PostSubmitContract;
import com.dalsalor.guardian.mvp.model.VipErrorCorrectionModel;
import com.dalsalor.guardian.mvp.model.VipErrorCorrectionModelFactory;
import com.dalsalor.guardian.mvp.presenter.VipErrorPresenter;
import com.dalsalor.guardian.mvp.presenter.VipErrorPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVipErrorActivityComponent implements VipErrorActivityInjector {

  /**
   * Yields the AppComponent's repositoryManager() result; the AppManager type comes from
   * cacheProvider instead.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the one VipErrorCorrectionModel this component creates, on the first get().
   */
  private Provider<VipErrorCorrectionModel> vipErrorModelProvider;

  /**
   * Despite its name, holds the PostSubmitContract model binding built on top of
   * vipErrorModelProvider, not a presenter factory.
   */
  private Provider<PostSubmitContract.PostSubmitModel> vipErrorPresenterFactoryProvider;

  /**
   * Holds the contract view binding, which is derived from the ActivityModule alone.
   */
  private Provider<PostSubmitContract.PostSubmitView> vipErrorViewFactoryProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Returns appComponent.appManager() and fills the presenter factory's last argument.
   */
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<VipErrorPresenter> vipErrorPresenterProvider;

  /**
   * Assigned last in initialize and used by every inject call.
   */
  private MembersInjector<VipErrorActivity> injector;

  /**
   * The constructor is private, so an instance exists only after Builder.build() has checked both
   * inputs; the assert runs only when assertions are enabled.
   */
  private DaggerVipErrorActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts an empty Builder; appModule and appComponent must both be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters because each field's current value is passed into the factories below, so a
   * provider read before its assignment would hand null along. The AppComponent lookups come
   * first, then the model, the contract model and view, the presenter, and last the injector.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes the first get() build the model and every later get() return that same
    // object; the noOp members injector means no field injection runs on it after construction.
    this.vipErrorModelProvider =
        DoubleCheck.provider(
            VipErrorCorrectionModelFactory.create(
                MembersInjectors.noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Given the ActivityModule and the already cached model provider, so any model it pulls is the
    // single shared instance.
    this.vipErrorPresenterFactoryProvider =
        DoubleCheck.provider(
            VipErrorPresenterModule.providePostSubmitModel(
                builder.appModule, vipErrorModelProvider));

    // The view needs only the ActivityModule and is likewise cached once per component.
    this.vipErrorViewFactoryProvider =
        DoubleCheck.provider(VipErrorViewModule.providePostSubmitView(builder.appModule));

    // Unlike the DoubleCheck providers, this one and the next two ask the AppComponent again on
    // each get().
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Six providers go in as contract model, view, error handler, Application, image loader and
    // AppManager; applicationProvider is shared with the model above. Being double-checked, it
    // hands out one presenter per component.
    this.vipErrorPresenterProvider =
        DoubleCheck.provider(
            VipErrorPresenterFactory.create(
                MembersInjectors.noOp(),
                vipErrorPresenterFactoryProvider,
                vipErrorViewFactoryProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));

    // Built from the cached presenter provider, so each presenter this injector obtains is that
    // one instance.
    this.injector =
        com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity_MembersInjector.create(
            vipErrorPresenterProvider);
  }

  /**
   * Delegates the whole job to the members injector prepared in initialize.
   */
  @Override
  public void inject(VipErrorActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Both fields start null; calling a setter again overwrites the earlier value.
   */
  public static final class Builder {
    private ActivityModule appModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the IllegalStateException
     * names ActivityModule.
     */
    public VipErrorActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVipErrorActivityComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException; never calling the setter fails later
     * in build().
     */
    public Builder appModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as appModule.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds no cache of its own: each get() returns whatever the AppComponent gives at that moment.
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
     * A null repository manager throws NullPointerException with this message instead of reaching
     * the model factory.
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
   * The Application it yields feeds both the model and the presenter factories.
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
      // Like every lookup here, a null result throws NullPointerException on that get().
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
