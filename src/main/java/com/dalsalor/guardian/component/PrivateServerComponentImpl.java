/*
 * Wires the dependencies for PrivateServerActivity from a PrivateServerModule and an app-wide
 * AppComponent. Callers use builder(), setModule and setAppComponent, then build(), then
 * inject(activity). initialize() gets shared objects from AppComponent through small adapters and
 * feeds three of them into the GoodsInfoModel factory. The module turns that model into the
 * ProductNameContract.Model, and the presenter is built from it, the module's view and the
 * remaining app-level objects. The presenter provider then goes to the activity's members
 * injector; every DoubleCheck-wrapped provider makes its object once per component instance.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.PrivateServerModule;
import com.dalsalor.guardian.di.module.PrivateServerModuleModelFactory;
import com.dalsalor.guardian.di.module.PrivateServerModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.GoodsInfoModel;
import com.dalsalor.guardian.mvp.model.GoodsInfoModelFactory;
import com.dalsalor.guardian.mvp.presenter.ProductNamePresenter;
import com.dalsalor.guardian.mvp.presenter.ProductNamePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrivateServerComponentImpl implements PrivateServerComponent {
  /**
   * Yields the ProductNameContract.Model that the module builds from modelProvider's
   * GoodsInfoModel; made once per component.
   */
  private Provider<ProductNameContract.Model> serviceProvider;

  private Provider<GoodsInfoModel> modelProvider;

  private Provider<ProductNameContract.View2> apiProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  /**
   * Wrapped in DoubleCheck, so a single component instance never builds more than one
   * ProductNamePresenter.
   */
  private Provider<ProductNamePresenter> presenterProvider;

  /**
   * Assigned last in initialize() because it needs presenterProvider; inject() only delegates to
   * it.
   */
  private MembersInjector<PrivateServerActivity>
      injector;

  /**
   * Only Builder.build() calls this, after checking both inputs, so on that path the assert
   * (active only with assertions enabled) cannot fail.
   */
  private PrivateServerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives a field's value at the moment it is called, so a provider must be
   * assigned before any factory that takes it; swapping the model and service lines would pass
   * null into the module factory.
   */
  private void initialize(final Builder builder) {

    // These adapters read from appComponent on every get(), so no caching happens here; scoping,
    // if any, is decided by AppComponent.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // noOp() injects no extra members into the new GoodsInfoModel; DoubleCheck builds it on the
    // first get() and returns that same instance afterwards.
    this.modelProvider =
        DoubleCheck.provider(GoodsInfoModelFactory.create(
            MembersInjectors.noOp(),
            appManagerProvider,
            gsonProvider,
            applicationProvider));
    // The module converts the cached GoodsInfoModel into the contract Model, so modelProvider must
    // be set just above.
    this.serviceProvider = DoubleCheck.provider(PrivateServerModuleModelFactory.create(builder.module, modelProvider));
    // The view needs only the module, so this line just has to come before the presenter.
    this.apiProvider = DoubleCheck.provider(PrivateServerModuleViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // All six inputs must already be assigned here; the presenter takes the contract model and
    // view plus the error handler, application, image loader and AppManager from AppComponent.
    this.presenterProvider =
        DoubleCheck.provider(ProductNamePresenterFactory.create(
            MembersInjectors.noOp(),
            serviceProvider,
            apiProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            cacheProvider));
    this.injector =
        PrivateServerActivity_MembersInjector
            .create(presenterProvider);
  }

  /**
   * Because presenterProvider is cached, two activities injected by the same component instance
   * share one presenter: the second gets the one built for the first.
   */
  @Override
  public void inject(PrivateServerActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Gathers the two required inputs; each setter throws NullPointerException on null at once and
   * returns this for chaining, and a second call replaces the first value.
   */
  public static final class Builder {
    private PrivateServerModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type; module is checked first, so with
     * neither set the message names PrivateServerModule.
     */
    public PrivateServerComponent build() {
      if (module == null) {
        throw new IllegalStateException(PrivateServerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PrivateServerComponentImpl(this);
    }

    public Builder setModule(PrivateServerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with this message when AppComponent returns null, so a missing app-level
     * binding surfaces at injection time.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One Application adapter feeds both the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the presenter factory, like the image loader and AppManager adapters below.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
