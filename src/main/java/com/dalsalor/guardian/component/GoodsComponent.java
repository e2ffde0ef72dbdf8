/*
 * Wires a GoodsPresenter into a GoodsFragment from an AppComponent and a GoodsModule. A Builder
 * collects both, build() refuses to continue if either is missing, and the constructor's
 * initialize links providers without creating anything. The model, contract model, view and
 * presenter appear on the first get() of their DoubleCheck wrapper and are reused afterwards,
 * while the nested adapters fetch from the AppComponent on each call and reject null. inject
 * passes a fragment to a members injector built from the presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GoodsModule;
import com.dalsalor.guardian.di.module.GoodsModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.GoodsModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.GoodsContract2;
import com.dalsalor.guardian.mvp.model.GoodsModel;
import com.dalsalor.guardian.mvp.model.GoodsModelFactory;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsComponent implements GoodsComponent2 {
  /**
   * Adapter over repositoryManager(); this and the next two query the AppComponent on every get().
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> cacheProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Concrete GoodsModel; modelProvider2 wraps it through the module into the contract type.
   */
  private Provider<GoodsModel> modelProvider;
  private Provider<GoodsContract2.Model> modelProvider2;
  private Provider<GoodsContract2.View2> viewProvider;
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  /**
   * Memoized, so one GoodsPresenter serves everything in this component.
   */
  private Provider<GoodsPresenter> goodsPresenterProvider;
  private MembersInjector<GoodsFragment> goodsFragmentMembersInjector;

  /**
   * Only Builder.build() reaches this, after both checks pass; the assert runs only with
   * assertions enabled.
   */
  private GoodsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The Builder's private constructor makes this the only entry point.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each factory captures provider fields at creation time, so dependencies are assigned first;
   * swapping lines would give a factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // GoodsModelFactory takes this adapter and the next two.
    this.cacheProvider = new com_jess_arms_di_component_AppComponent_cache(builder.appComponent);


    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);


    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // No fields are injected into the model after construction; DoubleCheck keeps a single
    // GoodsModel.
    this.modelProvider = DoubleCheck.provider(GoodsModelFactory.create(MembersInjectors.<GoodsModel>noOp(), cacheProvider, gsonProvider, applicationProvider));


    // Must come after modelProvider, which it wraps.
    this.modelProvider2 = DoubleCheck.provider(GoodsModule_ProvideModelFactory.create(builder.goodsModule, modelProvider));


    // The module alone yields the view.
    this.viewProvider = DoubleCheck.provider(GoodsModule_ProvideViewFactory.create(builder.goodsModule));


    // Only the presenter needs this adapter and the next two.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);


    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);


    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Receives the contract model and view, not GoodsModel, along with four AppComponent objects.
    this.goodsPresenterProvider = DoubleCheck.provider(GoodsPresenter_Factory.create(MembersInjectors.<GoodsPresenter>noOp(), modelProvider2, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    // Built last since it depends on the finished presenter provider.
    this.goodsFragmentMembersInjector = GoodsFragmentMembersInjector.create(goodsPresenterProvider);
  }

  /**
   * Fragments injected through one component obtain any presenter from the same memoized provider,
   * so they share it.
   */
  @Override
  public void inject(GoodsFragment fragment) {
    goodsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Setters reject null at once; a second call to a setter replaces the earlier value.
   */
  public static final class Builder {
    private GoodsModule goodsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so the exception names GoodsModule when both are missing.
     */
    public GoodsComponent2 build() {
      if (goodsModule == null) {
        throw new IllegalStateException(GoodsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsComponent(this);
    }

    public Builder goodsModule(GoodsModule goodsModule) {
      this.goodsModule = Preconditions.checkNotNull(goodsModule);
      return this;
    }

    /**
     * Only stores the AppComponent; the component's own private initialize is a separate method
     * run by the constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards application() on each get() without caching; null throws NullPointerException with
   * the given message.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards repositoryManager(), which GoodsModelFactory takes first.
   */
  private static class com_jess_arms_di_component_AppComponent_cache implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_cache(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the others, it fetches rxErrorHandler() afresh and throws on null.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
