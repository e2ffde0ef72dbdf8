/*
 * Builds the rebate-record dependency graph and injects its presenter into RebateRecordFragment.
 * The Builder must receive both a RebateRecordModule and an AppComponent before build() constructs
 * the component, and the constructor runs initialize exactly once. Inside it, AppComponent
 * adapters feed RebateRecordModelFactory, the module turns that model into a
 * RebateRecordContract.Model and supplies the View2, and all of these plus three more adapters
 * reach RebateRecordPresenterFactory. The model, contract model, view and presenter are each
 * cached per component instance, so every fragment injected through one component shares them.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RebateRecordModelProvider;
import com.dalsalor.guardian.di.module.RebateRecordModule;
import com.dalsalor.guardian.di.module.RebateRecordViewProvider;
import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.RebateRecordModel;
import com.dalsalor.guardian.mvp.model.RebateRecordModelFactory;
import com.dalsalor.guardian.mvp.presenter.RebateRecordPresenter;
import com.dalsalor.guardian.mvp.presenter.RebateRecordPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.RebateRecordFragment;
import com.dalsalor.guardian.mvp.ui.fragment.RebateRecordFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class RebateRecordComponentImpl implements RebateRecordComponent {
  /**
   * Uncached adapter: each get() calls AppComponent.repositoryManager() again.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> utilsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the concrete model once built; the contract-typed provider below wraps this one rather
   * than building its own model.
   */
  private Provider<RebateRecordModel> rebateRecordModelProvider;

  private Provider<RebateRecordContract.Model> rebateRecordContractModelProvider;

  /**
   * The view object handed to the presenter, taken from the module and cached after the first
   * request.
   */
  private Provider<RebateRecordContract.View2> rebateRecordContractViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Cached, so repeated inject() calls on one component reuse the first presenter created.
   */
  private Provider<RebateRecordPresenter> presenterProvider;

  private MembersInjector<RebateRecordFragment> injector;

  /**
   * Reached only through Builder.build(), after both required inputs were checked.
   */
  private RebateRecordComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is load-bearing: rebateRecordModelProvider must exist before the module's model provider
   * wraps it, and every provider must exist before the presenter factory captures them, else a
   * factory would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model a per-component single instance; the factory gets a no-op
    // members injector and the repository manager, Gson and Application adapters.
    this.rebateRecordModelProvider =
        dagger.internal.DoubleCheck.provider(
            RebateRecordModelFactory.create(
                MembersInjectors.noOp(), utilsProvider, gsonProvider, applicationProvider));
    // Adapts the concrete RebateRecordModel to the contract interface via the module, still
    // cached.
    this.rebateRecordContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            RebateRecordModelProvider.create(builder.module, rebateRecordModelProvider));
    this.rebateRecordContractViewProvider =
        dagger.internal.DoubleCheck.provider(RebateRecordViewProvider.create(builder.module));
    // Plain forwarders to the AppComponent with no caching in this class.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Seven providers are passed in the order the factory's create expects; the first get() builds
    // the presenter and later calls return it.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RebateRecordPresenterFactory.create(
                MembersInjectors.noOp(),
                rebateRecordContractModelProvider,
                rebateRecordContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Must follow the presenter provider's assignment because the injector captures it.
    this.injector = RebateRecordFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RebateRecordFragment fragment) {
    // Delegates to the members injector, which pulls the cached presenter into the fragment.
    injector.injectMembers(fragment);
  }

  /**
   * Provider view of AppComponent.appManager(); a null result raises a NullPointerException with
   * the shown message on every get().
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
   * Forwards to imageLoader() with the same null rejection.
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
   * Forwards to rxErrorHandler(); used only by the presenter factory here.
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

  /**
   * Forwards to application(); shared by the model factory and the presenter factory.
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

  /**
   * Forwards to gson(); only the model factory uses it in this component.
   */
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
   * Forwards to repositoryManager(); get() and provideUtils() give the same result.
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
   * Fluent builder: each setter returns this, so calls can chain in any order before build().
   */
  public static final class Builder {
    private RebateRecordModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, the module being checked first.
     */
    public RebateRecordComponent build() {
      if (module == null) {
        throw new IllegalStateException(RebateRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RebateRecordComponentImpl(this);
    }

    public Builder module(RebateRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is refused here with a NullPointerException, so build() only ever sees an unset field,
     * never a stored null.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
