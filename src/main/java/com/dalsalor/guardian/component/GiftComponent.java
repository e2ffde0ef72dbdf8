/*
 * Wires a GiftListPresenter into a GiftFragment from an AppComponent and a GiftFragmentModule. The
 * Builder must receive both before build(), which constructs the component and runs initialize to
 * link providers without creating any object. The model, contract model, view and presenter are
 * each created on the first get() of their DoubleCheck wrapper and reused afterwards, while the
 * nested adapters query the AppComponent on every call and reject null results. inject hands a
 * fragment to a members injector built from the presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GiftFragmentModule;
import com.dalsalor.guardian.di.module.GiftModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.GiftModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.GiftModel;
import com.dalsalor.guardian.mvp.model.GiftModelFactory;
import com.dalsalor.guardian.mvp.presenter.GiftListPresenter;
import com.dalsalor.guardian.mvp.presenter.GiftListPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GiftFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GiftFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftComponent implements GiftComponent2 {
  /**
   * Holds the adapter over repositoryManager(); like the next two, each get() asks the
   * AppComponent again.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> cacheProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * Concrete GiftModel; modelProvider2 wraps it through the module into the contract type that the
   * presenter takes.
   */
  private Provider<GiftModel> modelProvider;
  private Provider<GiftContract.Model> modelProvider2;
  private Provider<GiftContract.View2> viewProvider;
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  /**
   * Memoized, so one GiftListPresenter serves every consumer of this component.
   */
  private Provider<GiftListPresenter> giftListPresenterProvider;
  private MembersInjector<GiftFragment> giftFragmentMembersInjector;

  /**
   * Only Builder.build() calls this, after both inputs are checked; the assert runs only with
   * assertions enabled.
   */
  private GiftComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The Builder's constructor is private, so this is the sole entry point.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields as they stand when it is created, so
   * every dependency must be assigned first or the factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // GiftModelFactory needs this adapter and the next two.
    this.cacheProvider = new com_jess_arms_di_component_AppComponent_cache(builder.appComponent);


    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);


    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // The no-op injector means no fields are injected into the model after construction;
    // DoubleCheck keeps a single instance.
    this.modelProvider = DoubleCheck.provider(GiftModelFactory.create(MembersInjectors.<GiftModel>noOp(), cacheProvider, gsonProvider, applicationProvider));


    // Must follow modelProvider, which it consumes.
    this.modelProvider2 = DoubleCheck.provider(GiftModule_ProvideModelFactory.create(builder.giftModule, modelProvider));


    // The module alone supplies the view.
    this.viewProvider = DoubleCheck.provider(GiftModule_ProvideViewFactory.create(builder.giftModule));


    // Only the presenter uses this adapter and the next two.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);


    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);


    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Takes the contract model and view, not GiftModel, together with four AppComponent objects.
    this.giftListPresenterProvider = DoubleCheck.provider(GiftListPresenter_Factory.create(MembersInjectors.<GiftListPresenter>noOp(), modelProvider2, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    // Created last because it depends on the finished presenter provider.
    this.giftFragmentMembersInjector = GiftFragmentMembersInjector.create(giftListPresenterProvider);
  }

  /**
   * Fragments injected through the same component receive any presenter from one memoized
   * provider, so they share it.
   */
  @Override
  public void inject(GiftFragment fragment) {
    giftFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null immediately; setting a value twice keeps the last one.
   */
  public static final class Builder {
    private GiftFragmentModule giftModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, so with both inputs missing the exception names GiftFragmentModule.
     */
    public GiftComponent2 build() {
      if (giftModule == null) {
        throw new IllegalStateException(GiftFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GiftComponent(this);
    }

    public Builder giftFragmentModule(GiftFragmentModule giftModule) {
      this.giftModule = Preconditions.checkNotNull(giftModule);
      return this;
    }

    /**
     * Only stores the AppComponent; it is unrelated to the component's private initialize, which
     * runs later inside the constructor.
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
   * Forwards repositoryManager(), which GiftModelFactory receives first.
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
   * Like the other adapters, it fetches rxErrorHandler() afresh each time and rejects null.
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
