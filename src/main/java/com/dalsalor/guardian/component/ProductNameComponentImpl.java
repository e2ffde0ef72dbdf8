/*
 * Builds the object graph that fills ProductNameActivity, taking a ProductNameModule and an
 * AppComponent through the Builder. After build(), each inject(activity) call runs the activity's
 * members injector, which draws on a chain assembled in initialize(). The chain runs from
 * AppComponent adapters through a GoodsDetailModel, the module's GoodsContract.Model and
 * GoodsContract.View2, to a GoodsPresenter2. The model, contract model, view and presenter are
 * wrapped in DoubleCheck, so each exists at most once per component instance.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ProductNameModule;
import com.dalsalor.guardian.di.module.ProductNameModuleModelFactory;
import com.dalsalor.guardian.di.module.ProductNameModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.GoodsDetailModel;
import com.dalsalor.guardian.mvp.model.RechargeModelFactory;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter2;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter2Factory;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductNameComponentImpl implements ProductNameComponent {
  /**
   * Holds the GoodsContract.Model the module derives from the cached GoodsDetailModel.
   */
  private Provider<GoodsContract.Model> serviceProvider;

  private Provider<GoodsDetailModel> modelProvider;

  /**
   * The module's GoodsContract.View2, made once and passed to the presenter factory.
   */
  private Provider<GoodsContract.View2> apiProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  /**
   * Cached, so one component instance yields a single GoodsPresenter2 however many activities it
   * injects.
   */
  private Provider<GoodsPresenter2> presenterProvider;

  private MembersInjector<ProductNameActivity>
      injector;

  /**
   * Reached only from build(), which has already rejected a missing module or AppComponent.
   */
  private ProductNameComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are read by value when each factory is created, so the order here is required:
   * adapters, then model, contract model, view, the remaining adapters, presenter and injector
   * last.
   */
  private void initialize(final Builder builder) {

    // These adapters store only the AppComponent reference and call its accessor inside get(); the
    // only caching in this class comes from the DoubleCheck wrappers.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Builds the GoodsDetailModel from the repository manager, Gson and Application, with noOp()
    // meaning no further member injection; DoubleCheck keeps the first instance.
    this.modelProvider =
        DoubleCheck.provider(RechargeModelFactory.create(
            MembersInjectors.noOp(),
            appManagerProvider,
            gsonProvider,
            applicationProvider));
    // Depends on modelProvider above; the module maps the model to the contract Model.
    this.serviceProvider = DoubleCheck.provider(ProductNameModuleModelFactory.create(builder.module, modelProvider));
    // Only the module is needed to produce the view.
    this.apiProvider = DoubleCheck.provider(ProductNameModuleViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // Takes six providers, every one assigned earlier in this method; reordering would hand null
    // to the factory.
    this.presenterProvider =
        DoubleCheck.provider(GoodsPresenter2Factory.create(
            MembersInjectors.noOp(),
            serviceProvider,
            apiProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            cacheProvider));
    // The injector sets the activity's fields from presenterProvider, so it must come after it.
    this.injector =
        ProductNameActivity_MembersInjector
            .create(presenterProvider);
  }

  /**
   * Example: inject two ProductNameActivity instances with one component and both receive the same
   * GoodsPresenter2, because presenterProvider caches its first result.
   */
  @Override
  public void inject(ProductNameActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Both fields must be set before build(); setters fail fast with NullPointerException on null
   * and return this so calls chain.
   */
  public static final class Builder {
    private ProductNameModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * module is checked before appComponent, so with both missing the IllegalStateException names
     * ProductNameModule.
     */
    public ProductNameComponent build() {
      if (module == null) {
        throw new IllegalStateException(ProductNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProductNameComponentImpl(this);
    }

    public Builder setModule(ProductNameModule module) {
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
     * A null from AppComponent raises NullPointerException with this message rather than injecting null.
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
   * Shared by the model factory and the presenter factory.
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
   * Only the presenter factory uses this adapter.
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

  /**
   * Supplies AppComponent.appManager() as the value stored in cacheProvider.
   */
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
