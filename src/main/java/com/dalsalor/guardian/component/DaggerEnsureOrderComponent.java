package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.EnsureOrderModule;
import com.dalsalor.guardian.di.module.EnsureOrderModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.EnsureOrderModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.EnsureOrderContract;
import com.dalsalor.guardian.mvp.model.OrderModel;
import com.dalsalor.guardian.mvp.model.OrderModelFactory;
import com.dalsalor.guardian.mvp.presenter.AccountDetailPresenter;
import com.dalsalor.guardian.mvp.presenter.AccountDetailPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.EnsureOrderActivity;
import com.dalsalor.guardian.mvp.ui.activity.EnsureOrderActivityInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires an EnsureOrderActivity to an AccountDetailPresenter, using an EnsureOrderModule for the
 * model and view and the app component for shared services.
 */
@SuppressWarnings("unchecked")
public final class DaggerEnsureOrderComponent implements EnsureOrderComponent {
  private Provider<com.jess.arms.c.f> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<EnsureOrderContract.EnsureOrderModel> provideModelProvider;

  private Provider<EnsureOrderContract.EnsureOrderView> provideViewProvider;

  private Provider<me.jessyan.rxerrorhandler.a.a_2> getErrorHandlerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  private Provider<com.jess.arms.c.c> getExtrasProvider;

  private Provider<AccountDetailPresenter> accountDetailPresenterProvider;

  private MembersInjector<EnsureOrderActivity> ensureOrderActivityMembersInjector;

  /**
   * Reached only from build(), so both builder fields are non-null here.
   */
  private DaggerEnsureOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. A provider field passed to a factory before its own
   * assignment would be captured as null.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The OrderModel is built only from its constructor arguments, because its members injector is
    // a no-op.
    this.orderModelProvider =
        dagger.internal.a_2.a(
            OrderModelFactory.create(
                MembersInjectors.<OrderModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module maps the OrderModel provider to the EnsureOrderModel contract type.
    this.provideModelProvider =
        dagger.internal.a_2.a(
            EnsureOrderModule_ProvideModelFactory.create(builder.module, orderModelProvider));

    // Which view the presenter drives is decided entirely by the module instance.
    this.provideViewProvider =
        dagger.internal.a_2.a(EnsureOrderModule_ProvideViewFactory.create(builder.module));

    this.getErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.getImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.getExtrasProvider = new ExtrasProvider(builder.appComponent);

    // The arguments follow the factory's order: model, view, error handler, application, image
    // loader, extras. The same application provider feeds the model.
    this.accountDetailPresenterProvider =
        dagger.internal.a_2.a(
            AccountDetailPresenter_Factory.create(
                MembersInjectors.<AccountDetailPresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                getErrorHandlerProvider,
                applicationProvider,
                getImageLoaderProvider,
                getExtrasProvider));

    // The activity receives only the presenter. Its other needs are met through that presenter.
    this.ensureOrderActivityMembersInjector =
        EnsureOrderActivityInjector.create(accountDetailPresenterProvider);
  }

  /**
   * The activity's presenter field stays unset until this runs.
   */
  @Override
  public void inject(EnsureOrderActivity ensureOrderActivity) {
    ensureOrderActivityMembersInjector.injectMembers(ensureOrderActivity);
  }

  public static final class Builder {
    private EnsureOrderModule module;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing module or app component.
     */
    public EnsureOrderComponent build() {
      if (module == null) {
        throw new IllegalStateException(EnsureOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnsureOrderComponent(this);
    }

    /**
     * Rejects null at once.
     */
    public Builder module(EnsureOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Queries the app component on every call. A null from b() throws here rather than reaching the
   * model.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.f> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The sibling providers below apply the same null check to a(), c(), e(), f() and h().
     */
    @Override
    public com.jess.arms.c.f get() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.a.a_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.a.a_2 get() {
      return Preconditions.checkNotNull(
          appComponent.c(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExtrasProvider implements Provider<com.jess.arms.c.c> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ExtrasProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.c get() {
      return Preconditions.checkNotNull(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
