/*
 * Wires a FriendsDetailActivity to a ForumPresenter through a Dagger graph that each component
 * instance builds once. Builder gathers a FriendsDetailModule and the app-wide AppComponent, and
 * build checks both. The constructor then runs initialize, where AppComponent accessors feed a
 * ForumModel that the module exposes as the ForumDetailContract model. That model, the module's
 * view and shared services feed the presenter. inject passes the presenter to the activity through
 * FriendsDetailActivityInjector.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FriendsDetailModule;
import com.dalsalor.guardian.di.module.FriendsDetailModuleModelFactory;
import com.dalsalor.guardian.di.module.FriendsDetailModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.ForumDetailContract;
import com.dalsalor.guardian.mvp.model.ForumModel;
import com.dalsalor.guardian.mvp.model.ForumModelFactory;
import com.dalsalor.guardian.mvp.presenter.ForumPresenter;
import com.dalsalor.guardian.mvp.presenter.ForumPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivityInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class DaggerFriendsDetailComponent implements FriendsDetailComponent {
  /**
   * Supplies AppComponent's IRepositoryManager, the first service dependency of the ForumModel
   * factory.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<ForumModel> friendsDetailModelProvider;

  private javax.inject.Provider<ForumDetailContract.ForumDetailModel> friendsDetailModelContractProvider;

  private javax.inject.Provider<ForumDetailContract.ForumDetailView> friendsDetailViewContractProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies AppComponent's AppManager and is the last argument to the presenter factory.
   */
  private javax.inject.Provider<com.jess.arms.integration.AppManager> errorHandlerProvider;

  private javax.inject.Provider<ForumPresenter> friendsDetailPresenterProvider;

  /**
   * Built from the cached presenter provider as the final step of initialize; inject forwards to
   * it.
   */
  private dagger.MembersInjector<FriendsDetailActivity> injector;

  /**
   * Only Builder.build calls this, after it has rejected missing inputs. The assert is evaluated
   * only with JVM assertions enabled.
   */
  private DaggerFriendsDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the provider objects passed to create, so each field has to be assigned before
   * any line that uses it. If a later assignment moved above its dependency, the factory would
   * capture null and fail on first use. The unchecked suppression covers assigning the raw
   * Provider classes below to typed fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerFactory(builder.appComponent);
    this.gsonProvider = new GsonFactory(builder.appComponent);
    this.applicationProvider = new ApplicationFactory(builder.appComponent);
    // DoubleCheck retains the first ForumModel it makes, so the whole component shares one. noOp
    // skips field injection after construction.
    this.friendsDetailModelProvider =
        dagger.internal.DoubleCheck.provider(ForumModelFactory.create(
            MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));
    // The module adapts the concrete ForumModel to the ForumDetailContract model interface used by
    // the presenter, and the result is cached as well.
    this.friendsDetailModelContractProvider =
        dagger.internal.DoubleCheck.provider(FriendsDetailModuleModelFactory.create(builder.friendsDetailModule, friendsDetailModelProvider));
    // The view contract depends on the module alone.
    this.friendsDetailViewContractProvider =
        dagger.internal.DoubleCheck.provider(FriendsDetailModuleViewFactory.create(builder.friendsDetailModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
    // The create arguments are positional and must follow the factory's order: model contract,
    // view contract, RxErrorHandler, Application, ImageLoader, AppManager. Thanks to DoubleCheck,
    // every inject on this component receives the same ForumPresenter.
    this.friendsDetailPresenterProvider =
        dagger.internal.DoubleCheck.provider(ForumPresenterFactory.create(
            MembersInjectors.noOp(),
            friendsDetailModelContractProvider,
            friendsDetailViewContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            errorHandlerProvider));
    this.injector = FriendsDetailActivityInjector.create(friendsDetailPresenterProvider);
  }

  @Override
  public void inject(FriendsDetailActivity activity) {
    // The first call creates the model, model contract, view contract and presenter on demand;
    // subsequent calls reuse them.
    injector.injectMembers(activity);
  }

  /**
   * Presents AppComponent.repositoryManager() as a Provider. It asks AppComponent again on each
   * get, and checkNotNull raises a NullPointerException with the message below on a null result.
   */
  private static class AppManagerFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.google.gson.Gson provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Application goes both into the ForumModel factory and straight into the presenter factory.
   */
  private static class ApplicationFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public Application provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The RxErrorHandler, ImageLoader and AppManager factories work the same way: an uncached call
   * to AppComponent, guarded by checkNotNull.
   */
  private static class RxErrorHandlerFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public me.jessyan.rxerrorhandler.core.RxErrorHandler provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public ImageLoader provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerFactory implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.jess.arms.integration.AppManager provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null immediately through checkNotNull and return this so calls can chain;
   * setting a value again replaces it.
   */
  public static final class Builder {
    private FriendsDetailModule friendsDetailModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so a builder missing both inputs throws an
     * IllegalStateException that names FriendsDetailModule.
     */
    public FriendsDetailComponent build() {
      if (friendsDetailModule == null) {
        throw new IllegalStateException(FriendsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsDetailComponent(this);
    }

    public Builder friendsDetailModule(FriendsDetailModule friendsDetailModule) {
      this.friendsDetailModule = dagger.internal.Preconditions.checkNotNull(friendsDetailModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
