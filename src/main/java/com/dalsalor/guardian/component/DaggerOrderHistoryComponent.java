/*
 * Wires the dependencies for OrderHistoryActivity. A Builder takes an OrderHistoryModule and an
 * AppComponent, and build() runs initialize(), which connects AppComponent-backed providers to a
 * ChargeHistoryModel, then to the module's OrderHistoryContract Model and View2 bindings, then to
 * an OrderHistoryPresenter. inject() hands the activity to a members injector fed by the presenter
 * provider. DoubleCheck keeps the model, Model, View2 and presenter to one instance each per
 * component, while the AppComponent-backed providers call the AppComponent on every get().
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.OrderHistoryModule;
import com.dalsalor.guardian.di.module.OrderHistoryModuleModelFactory;
import com.dalsalor.guardian.di.module.OrderHistoryModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.ChargeHistoryModel;
import com.dalsalor.guardian.mvp.model.ChargeHistoryModelFactory;
import com.dalsalor.guardian.mvp.presenter.OrderHistoryPresenter;
import com.dalsalor.guardian.mvp.presenter.OrderHistoryPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity_MembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each provider field is set exactly once, in initialize(), which runs inside the private
 * constructor before the component can be used.
 */
public final class DaggerOrderHistoryComponent implements OrderHistoryComponent {
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  /**
   * Supplies the IRepositoryManager taken from the AppComponent, one of the three inputs to the
   * ChargeHistoryModel factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> extraProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<ChargeHistoryModel> modelProvider;

  private Provider<OrderHistoryContract.Model> repositoryProvider;

  /**
   * Supplies the OrderHistoryContract.View2 provided by the OrderHistoryModule, given to the
   * presenter factory as its second provider.
   */
  private Provider<OrderHistoryContract.View2> localRepositoryProvider;

  private Provider<OrderHistoryPresenter> presenterProvider;

  private MembersInjector<OrderHistoryActivity> injector;

  private DaggerOrderHistoryComponent(Builder builder) {
    // Checked only when assertions are enabled; build() passes its own Builder, so this never sees
    // null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned before the ChargeHistoryModel factory call because Java passes each field's current
    // value, and an unassigned field would be passed as null.
    this.extraProvider = new ExtraProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The ChargeHistoryModel is created lazily, once per component, and the noOp injector leaves
    // it without member injection.
    this.modelProvider =
        DoubleCheck.provider(
            ChargeHistoryModelFactory.create(
                MembersInjectors.<ChargeHistoryModel>noOp(),
                extraProvider,
                gsonProvider,
                applicationProvider));
    // Must follow modelProvider, which it wraps; asking for the Model the first time also creates
    // the ChargeHistoryModel.
    this.repositoryProvider =
        DoubleCheck.provider(OrderHistoryModuleModelFactory.create(builder.module, modelProvider));
    // The View2 binding comes only from the module and is cached as one instance per component.
    this.localRepositoryProvider =
        DoubleCheck.provider(OrderHistoryModuleViewFactory.create(builder.module));
    // These feed only the presenter factory below, so they merely need to exist before that call.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // OrderHistoryPresenter is built on first request from six providers in this order: Model,
    // View2, RxErrorHandler, Application, ImageLoader, AppManager, and that instance is then
    // reused by this component.
    this.presenterProvider =
        DoubleCheck.provider(
            OrderHistoryPresenterFactory.create(
                MembersInjectors.<OrderHistoryPresenter>noOp(),
                repositoryProvider,
                localRepositoryProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
    // The activity injector reads presenterProvider; since that provider is memoized, every
    // inject() on this component delivers the same OrderHistoryPresenter.
    this.injector =
        OrderHistoryActivity_MembersInjector.create(
            presenterProvider);
  }

  @Override
  public void inject(OrderHistoryActivity activity) {
    // The first call builds the presenter and, through it, the Model, View2 and
    // ChargeHistoryModel; later calls only reuse them.
    injector.injectMembers(activity);
  }

  /**
   * Both module() and appComponent() are required before build(); repeating a setter replaces the
   * earlier value.
   */
  public static final class Builder {
    private OrderHistoryModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public OrderHistoryComponent build() {
      // Checked ahead of the AppComponent, so with both unset the message names
      // OrderHistoryModule.
      if (module == null) {
        throw new IllegalStateException(OrderHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderHistoryComponent(this);
    }

    public Builder module(OrderHistoryModule module) {
      // A null module throws NullPointerException here, so the failure surfaces before build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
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

  private static class ExtraProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtraProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
