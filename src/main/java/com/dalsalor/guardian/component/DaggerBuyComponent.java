/*
 * Wires a BuyActivity to a BuyPresenter through a chain of providers. The builder takes a
 * BuyModule and the framework AppComponent through its buyModule and appComponent methods, and
 * build verifies both. The private constructor's initialize then links shared application services
 * to a BuyModel, then to the UserInfoContract model and view, then to the presenter. After that,
 * inject is the only method used. Because the model, view and presenter providers cache their
 * first result, a single component always hands out the same presenter. Nested classes adapt
 * AppComponent getters to Provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.BuyModelModule;
import com.dalsalor.guardian.di.module.BuyModule;
import com.dalsalor.guardian.di.module.BuyViewModule;
import com.dalsalor.guardian.mvp.contract.UserInfoContract;
import com.dalsalor.guardian.mvp.model.BuyModel;
import com.dalsalor.guardian.mvp.model.ModelFactory;
import com.dalsalor.guardian.mvp.presenter.BuyPresenter;
import com.dalsalor.guardian.mvp.presenter.BuyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.BuyActivity;
import com.dalsalor.guardian.mvp.ui.activity.BuyActivityInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerBuyComponent implements BuyActivityComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds a single BuyModel per component, created by ModelFactory on first use.
   */
  private Provider<BuyModel> buyModelProvider;

  /**
   * UserInfoContract.UserInfoModel obtained from BuyModelModule, using the BuyModel and the
   * builder's BuyModule.
   */
  private Provider<UserInfoContract.UserInfoModel> buyContractModelProvider;

  /**
   * UserInfoView produced by BuyViewModule from the BuyModule.
   */
  private Provider<UserInfoContract.UserInfoView> buyContractViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Yields the AppComponent's AppManager, which the presenter factory receives last.
   */
  private Provider<com.jess.arms.integration.AppManager> extrasProvider;

  /**
   * Memoized presenter: every BuyActivity injected through this component gets the instance built
   * on the first get.
   */
  private Provider<BuyPresenter> buyPresenterProvider;

  /**
   * The last field set in initialize; inject delegates to it.
   */
  private MembersInjector<BuyActivity> buyMembersInjector;

  /**
   * Reached only from build, which has already enforced non-null inputs; the assert runs only when
   * assertions are enabled.
   */
  private DaggerBuyComponent(BuyComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new builder; builders from separate calls share no state.
   */
  public static BuyComponentBuilder builder() {
    return new BuyComponentBuilder();
  }

  /**
   * Steps run in dependency order because each call captures the provider fields as they stand at
   * that moment, so moving a consumer above its dependency would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BuyComponentBuilder builder) {

    // The three adapters the model factory needs are created first.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck defers the ModelFactory call to the first request and reuses the result; noOp
    // performs no member injection on the model.
    this.buyModelProvider =
        dagger.internal.DoubleCheck.provider(
            ModelFactory.create(
                MembersInjectors.noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Must follow buyModelProvider's assignment, whose value it captures together with the
    // BuyModule.
    this.buyContractModelProvider =
        dagger.internal.DoubleCheck.provider(BuyModelModule.provideModel(builder.buyModule, buyModelProvider));

    // Depends only on the BuyModule; DoubleCheck keeps the first view returned.
    this.buyContractViewProvider =
        dagger.internal.DoubleCheck.provider(BuyViewModule.provideView(builder.buyModule));

    // Used only by the presenter factory, so these adapters come just before it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.extrasProvider = new ExtrasProvider(builder.appComponent);

    // The positional arguments must line up with BuyPresenterFactory's parameters: contract model,
    // view, error handler, Application, image loader, AppManager.
    this.buyPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            BuyPresenterFactory.create(
                MembersInjectors.noOp(),
                buyContractModelProvider,
                buyContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extrasProvider));

    // BuyActivityInjector comes from the activity package and captures the presenter provider for
    // later inject calls.
    this.buyMembersInjector = BuyActivityInjector.create(buyPresenterProvider);
  }

  /**
   * Calling inject on two activities with one component gives both of them the same presenter.
   */
  @Override
  public void inject(BuyActivity activity) {
    buyMembersInjector.injectMembers(activity);
  }

  /**
   * The setters here are named after the inputs, without a set prefix; build requires both.
   */
  public static final class BuyComponentBuilder {
    private BuyModule buyModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private BuyComponentBuilder() {}

    /**
     * For example, builder().buyModule(m).build() passes the module check but then throws
     * IllegalStateException ending in "AppComponent must be set"; the module check always runs
     * first.
     */
    public BuyActivityComponent build() {
      if (buyModule == null) {
        throw new IllegalStateException(BuyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException. A repeat call replaces the stored
     * module, and the method returns this.
     */
    public BuyComponentBuilder buyModule(BuyModule buyModule) {
      this.buyModule = Preconditions.checkNotNull(buyModule);
      return this;
    }

    /**
     * Follows the same null and overwrite rules as buyModule.
     */
    public BuyComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the AppComponent on every get with no caching, and turns a null result into a
   * NullPointerException.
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

  /**
   * The adapter held as extrasProvider in the component; it returns the AppComponent's AppManager.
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
