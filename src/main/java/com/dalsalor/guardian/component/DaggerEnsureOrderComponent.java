/*
 * Builds the object graph that gives an EnsureOrderActivity its AccountDetailPresenter, using
 * Dagger providers. The Builder requires an EnsureOrderModule and an AppComponent, and build()
 * throws if either is absent. initialize links the providers in dependency order: AppComponent
 * services produce an OrderModel, the module presents it as NullContract.NullModel and supplies
 * NullContract.NullView, and these feed the presenter together with further AppComponent services.
 * DoubleCheck caching gives each component instance one model, one view and one presenter.
 * inject() applies EnsureOrderActivityInjector to the activity.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.EnsureOrderModule;
import com.dalsalor.guardian.di.module.EnsureOrderModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.EnsureOrderModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.NullContract;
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

@SuppressWarnings("unchecked")
public final class DaggerEnsureOrderComponent implements EnsureOrderComponent {
  /**
   * Supplies the IRepositoryManager from AppComponent.repositoryManager().
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<OrderModel> orderModelProvider;

  private Provider<NullContract.NullModel> provideModelProvider;

  private Provider<NullContract.NullView> provideViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> getErrorHandlerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  /**
   * Supplies the AppManager from AppComponent.appManager(), the final argument to the presenter
   * factory.
   */
  private Provider<com.jess.arms.integration.AppManager> getExtrasProvider;

  /**
   * Cached, so each inject() on one component instance receives the same AccountDetailPresenter.
   */
  private Provider<AccountDetailPresenter> accountDetailPresenterProvider;

  private MembersInjector<EnsureOrderActivity> ensureOrderActivityMembersInjector;

  /**
   * Only Builder.build() reaches this, after validating both inputs. The assert matters only when
   * JVM assertions are turned on.
   */
  private DaggerEnsureOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factories keep the provider references they are given at creation, so each provider must
   * be assigned before the statement that uses it. Swapping steps would hand a factory a null
   * provider that fails on its first get().
   */
  private void initialize(final Builder builder) {

    // These delegate on demand, so AppComponent is not consulted until a get() call needs the
    // value.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // This builds a single OrderModel per component from the repository manager, Gson and
    // Application. The noOp injector means nothing further is injected into it.
    this.orderModelProvider =
        dagger.internal.DoubleCheck.provider(
            OrderModelFactory.create(
                MembersInjectors.<OrderModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module maps the OrderModel provider to the NullModel contract type.
    this.provideModelProvider =
        dagger.internal.DoubleCheck.provider(
            EnsureOrderModule_ProvideModelFactory.create(builder.module, orderModelProvider));

    // The view is produced by the module alone.
    this.provideViewProvider =
        dagger.internal.DoubleCheck.provider(EnsureOrderModule_ProvideViewFactory.create(builder.module));

    // These are plain delegates without caching; every get() queries AppComponent afresh.
    this.getErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.getImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.getExtrasProvider = new ExtrasProvider(builder.appComponent);

    // The argument order must match the factory: model, view, error handler, Application, image
    // loader, AppManager. The presenter is made on its first get() and reused.
    this.accountDetailPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            AccountDetailPresenter_Factory.create(
                MembersInjectors.<AccountDetailPresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                getErrorHandlerProvider,
                applicationProvider,
                getImageLoaderProvider,
                getExtrasProvider));

    // The injector holds the presenter provider only, so no presenter exists yet at this point.
    this.ensureOrderActivityMembersInjector =
        EnsureOrderActivityInjector.create(accountDetailPresenterProvider);
  }

  /**
   * Usually the first point where the lazy providers run. A null from any AppComponent method
   * surfaces here as a NullPointerException.
   */
  @Override
  public void inject(EnsureOrderActivity ensureOrderActivity) {
    ensureOrderActivityMembersInjector.injectMembers(ensureOrderActivity);
  }

  public static final class Builder {
    private EnsureOrderModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is tested before appComponent. For example, a builder given only appComponent
     * fails with an IllegalStateException naming EnsureOrderModule followed by " must be set".
     */
    public EnsureOrderComponent build() {
      if (module == null) {
        throw new IllegalStateException(EnsureOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnsureOrderComponent(this);
    }

    /**
     * A null argument fails immediately with a NullPointerException. A second call overwrites the
     * first module.
     */
    public Builder module(EnsureOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected here, so a missing AppComponent in build() means this setter was never
     * called.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider. It calls the component on each get()
   * and throws a NullPointerException if the result is null.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation for AppComponent.gson().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation for AppComponent.application(); the model factory and the presenter factory
   * share it.
   */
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

  /**
   * Same delegation for AppComponent.rxErrorHandler(), consumed only by the presenter.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation for AppComponent.imageLoader().
   */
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

  /**
   * Same delegation for AppComponent.appManager(), held in the field named getExtrasProvider.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
