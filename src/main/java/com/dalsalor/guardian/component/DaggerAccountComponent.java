/*
 * Builds and wires the object graph that gives an AccountActivity its UploadPresenter. A caller
 * obtains a builder, sets both the PresenterModule and the framework AppComponent, and calls
 * build. The private constructor then runs initialize once, chaining providers from shared
 * application services through the model and the contract model and view, up to the presenter.
 * After that, inject is the only entry point, and because it reuses the same providers, every call
 * on one component instance sees the same cached presenter. Six small nested providers adapt
 * AppComponent accessor methods to the Provider interface.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.AccountViewModule;
import com.dalsalor.guardian.di.module.PresenterFactory;
import com.dalsalor.guardian.di.module.PresenterModule;
import com.dalsalor.guardian.mvp.contract.FileUploadContract;
import com.dalsalor.guardian.mvp.model.MiscModelFactory;
import com.dalsalor.guardian.mvp.model.UserIconModel;
import com.dalsalor.guardian.mvp.presenter.UploadPresenter;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity_MembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerAccountComponent implements AccountActivityComponent {
  /**
   * Supplies the IRepositoryManager from the AppComponent and is one of three inputs to the model
   * factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserIconModel> accountModelProvider;

  /**
   * Contract-level model derived from the UserIconModel through the PresenterModule, kept as one
   * instance per component once first requested.
   */
  private Provider<FileUploadContract.Model> accountContractModelProvider;

  /**
   * The view the presenter works with, obtained from the PresenterModule passed to the builder.
   */
  private Provider<FileUploadContract.View> accountContractViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Yields the AppManager held by the AppComponent and is passed last to the presenter factory.
   */
  private Provider<com.jess.arms.integration.AppManager> extrasProvider;

  /**
   * Creates the UploadPresenter on the first get and returns that same instance for every later
   * request on this component.
   */
  private Provider<UploadPresenter> accountPresenterProvider;

  /**
   * Assigned only as the final step of initialize, so inject depends on construction having
   * completed.
   */
  private MembersInjector<AccountActivity> accountMembersInjector;

  /**
   * Reachable only through AccountComponentBuilder.build, which has already rejected missing
   * inputs; the assert takes effect only when JVM assertions are enabled.
   */
  private DaggerAccountComponent(AccountComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty builder, so each call starts an independent configuration.
   */
  public static AccountComponentBuilder builder() {
    return new AccountComponentBuilder();
  }

  /**
   * Creates the providers in dependency order. Each factory receives the current value of the
   * fields it depends on, so moving a step above the assignment it reads would pass null into that
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AccountComponentBuilder builder) {

    // These three AppComponent adapters come first because the model factory below consumes all of
    // them.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck memoizes the factory, so the model is built at most once per component, on its
    // first request. noOp means no members are injected into the model after it is constructed.
    this.accountModelProvider =
        dagger.internal.DoubleCheck.provider(
            MiscModelFactory.create(
                MembersInjectors.noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Reads accountModelProvider, so it must stay below that assignment; the builder's
    // PresenterModule also takes part in producing the contract model.
    this.accountContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            PresenterFactory.create(builder.accountModule, accountModelProvider));

    // The view comes from the same PresenterModule instance, and DoubleCheck keeps the first view
    // returned for the component's lifetime.
    this.accountContractViewProvider =
        dagger.internal.DoubleCheck.provider(AccountViewModule.provideView(builder.accountModule));

    // The error handler, image loader and AppManager adapters are needed only by the presenter, so
    // they are created just before it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.extrasProvider = new ExtrasProvider(builder.appComponent);

    // The arguments are positional and must match the factory's parameters in this order: contract
    // model, view, error handler, Application, image loader, AppManager. The wrapper keeps a
    // single presenter.
    this.accountPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            com.dalsalor.guardian.mvp.presenter.PresenterFactory.create(
                MembersInjectors.noOp(),
                accountContractModelProvider,
                accountContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extrasProvider));

    // Built last because it captures the presenter provider; inject delegates to the resulting
    // injector.
    this.accountMembersInjector =
        AccountActivity_MembersInjector.create(accountPresenterProvider);
  }

  /**
   * Each call uses the cached presenter, so two activities injected through the same component
   * share one presenter.
   */
  @Override
  public void inject(AccountActivity activity) {
    accountMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; build refuses to proceed until both are set.
   */
  public static final class AccountComponentBuilder {
    private PresenterModule accountModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private AccountComponentBuilder() {}

    /**
     * The module is checked first. For example, setting only the AppComponent makes build throw
     * IllegalStateException with "com.dalsalor.guardian.di.module.PresenterModule must be set".
     */
    public AccountActivityComponent build() {
      if (accountModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull instead of waiting for build. A repeat call replaces
     * the earlier module, and the method returns this for chaining.
     */
    public AccountComponentBuilder setAccountModule(PresenterModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    /**
     * Follows the same null rule as setAccountModule; the last value set before build is the one
     * used.
     */
    public AccountComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent again on every get, with no caching of its own; a null result fails with
   * NullPointerException carrying the message below.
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

  /**
   * Application is read by both the model factory and the presenter factory.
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
   * Consulted only when the presenter is first built, because the presenter provider caches its
   * result.
   */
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
