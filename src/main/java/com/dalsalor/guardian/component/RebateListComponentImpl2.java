/*
 * Wires the rebate-list presenter graph and injects it into RebateListNewActivity. A Builder
 * collects a RebateListNewModule and an AppComponent, both required, and build() runs initialize
 * once to chain the providers. AppComponent adapters supply app-level objects, the record model
 * feeds the module's model provider, and the model, view and app-level providers feed the
 * presenter factory. DoubleCheck-wrapped providers keep their first instance, so one component
 * hands every injection the same model, view and presenter.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RebateListNewModelProvider;
import com.dalsalor.guardian.di.module.RebateListNewModule;
import com.dalsalor.guardian.di.module.RebateListNewViewProvider;
import com.dalsalor.guardian.mvp.contract.StubContract;
import com.dalsalor.guardian.mvp.model.RechargeRecordModel;
import com.dalsalor.guardian.mvp.model.RechargeRecordModelFactory;
import com.dalsalor.guardian.mvp.presenter.ClearablePresenter2;
import com.dalsalor.guardian.mvp.presenter.RebateListPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.RebateListNewActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListNewActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class RebateListComponentImpl2 implements RebateListNewComponent {
  /**
   * Pass-through to AppComponent.repositoryManager(); it is not wrapped in DoubleCheck, so each
   * get() queries the AppComponent again.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> utilsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached: the first get() builds the RechargeRecordModel and later calls return that same
   * instance for this component.
   */
  private Provider<RechargeRecordModel> rechargeRecordModelProvider;

  private Provider<StubContract.Model> stubModelProvider;

  private Provider<StubContract.View2> stubViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Cached presenter shared by every inject() call on this component, so two activities injected
   * through one component receive the same presenter.
   */
  private Provider<ClearablePresenter2> presenterProvider;

  private MembersInjector<RebateListNewActivity> injector;

  /**
   * Private so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private RebateListComponentImpl2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers strictly in dependency order: each factory captures the provider objects
   * passed to it, so a provider must be assigned before a later factory receives it, otherwise
   * that factory would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory receives a no-op members injector plus the repository manager, Gson and
    // Application adapters.
    this.rechargeRecordModelProvider =
        dagger.internal.DoubleCheck.provider(
            RechargeRecordModelFactory.create(
                MembersInjectors.noOp(), utilsProvider, gsonProvider, applicationProvider));
    // The module's provider exposes the cached RechargeRecordModel under the StubContract.Model
    // type the presenter asks for.
    this.stubModelProvider =
        dagger.internal.DoubleCheck.provider(
            RebateListNewModelProvider.create(builder.module, rechargeRecordModelProvider));
    // The view comes only from the module and is cached like the model.
    this.stubViewProvider = dagger.internal.DoubleCheck.provider(RebateListNewViewProvider.create(builder.module));
    // These three forward each get() to the AppComponent without caching here.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order must match the factory's create signature: model, view, error handler,
    // application, image loader, app manager.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RebateListPresenterFactory.create(
                MembersInjectors.noOp(),
                stubModelProvider,
                stubViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Built last because it needs the finished presenter provider.
    this.injector = RebateListNewActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RebateListNewActivity activity) {
    // Fills the activity from the cached presenter provider; a second activity injected through
    // this component gets the same presenter.
    injector.injectMembers(activity);
  }

  /**
   * Adapts AppComponent.appManager() to Provider; every get() re-asks the component, and
   * Preconditions.checkNotNull throws a NullPointerException carrying the message if it returns
   * null.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return provideAppManager();
    }

    public com.jess.arms.integration.AppManager provideAppManager() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for imageLoader(), with the same null check.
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
   * Adapter for rxErrorHandler(), rejecting null in the same way.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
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

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for repositoryManager(); in this component it is used only by the model factory.
   */
  private static class UtilsProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    UtilsProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return provideUtils();
    }

    public com.jess.arms.integration.IRepositoryManager provideUtils() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; setters reject null at once, and calling a setter twice
   * keeps only the last value.
   */
  public static final class Builder {
    private RebateListNewModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when neither was set the exception names the
     * module.
     */
    public RebateListNewComponent build() {
      if (module == null) {
        throw new IllegalStateException(RebateListNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RebateListComponentImpl2(this);
    }

    /**
     * Throws NullPointerException for a null module instead of deferring the failure to build().
     */
    public Builder module(RebateListNewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
