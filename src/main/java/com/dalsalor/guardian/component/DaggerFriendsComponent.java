/*
 * Wires a FriendsFragment to a FriendsPresenter through a Dagger graph built once for each
 * component instance. Builder takes a FriendsModule and the app-wide AppComponent, and build
 * refuses to proceed unless both are set. initialize then links providers: AppComponent accessors
 * feed a GameTypeModel, which the module exposes as the FriendsListContract model. That model, the
 * module's view and shared services feed the presenter, which inject sets on the fragment through
 * FriendsFragmentMembersInjector.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.di.module.FriendsModuleModelFactory;
import com.dalsalor.guardian.di.module.FriendsModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.FriendsListContract;
import com.dalsalor.guardian.mvp.model.GameTypeModel;
import com.dalsalor.guardian.mvp.model.GameTypeModelFactory;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragmentMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class DaggerFriendsComponent implements FriendsComponent {
  /**
   * Supplies AppComponent's IRepositoryManager to the GameTypeModel factory.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<GameTypeModel> friendsModelProvider;

  private javax.inject.Provider<FriendsListContract.FriendsListModel> friendsModelContractProvider;

  private javax.inject.Provider<FriendsListContract.FriendsListView> friendsViewContractProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies AppComponent's AppManager, passed as the presenter factory's final argument.
   */
  private javax.inject.Provider<com.jess.arms.integration.AppManager> errorHandlerProvider;

  private javax.inject.Provider<FriendsPresenter> friendsPresenterProvider;

  /**
   * Holds the fragment injector built from the cached presenter provider; inject simply calls
   * through to it.
   */
  private dagger.MembersInjector<FriendsFragment> injector;

  /**
   * Reached only from Builder.build after both inputs were checked. The assert takes effect only
   * when JVM assertions are enabled.
   */
  private DaggerFriendsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call keeps the provider references it receives, so every field must be assigned
   * before the line that passes it on. Reordering would hand a null provider to a factory, which
   * would then fail when first asked for a value. Assigning the raw Provider classes below to
   * typed fields needs the unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerFactory(builder.appComponent);
    this.gsonProvider = new GsonFactory(builder.appComponent);
    this.applicationProvider = new ApplicationFactory(builder.appComponent);
    // DoubleCheck caches the GameTypeModel after its first creation, so all requests in this
    // component share one instance. noOp skips any field injection on the model.
    this.friendsModelProvider =
        dagger.internal.DoubleCheck.provider(GameTypeModelFactory.create(
            MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));
    // The module turns the concrete GameTypeModel into the FriendsListContract model type that the
    // presenter takes, also cached for the component's lifetime.
    this.friendsModelContractProvider =
        dagger.internal.DoubleCheck.provider(FriendsModuleModelFactory.create(builder.friendsModule, friendsModelProvider));
    // The view contract is produced by the module without other providers.
    this.friendsViewContractProvider =
        dagger.internal.DoubleCheck.provider(FriendsModuleViewFactory.create(builder.friendsModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
    // The create arguments are positional and follow the factory's order: model contract, view
    // contract, RxErrorHandler, Application, ImageLoader, AppManager. Caching means every inject
    // on the same component gets one shared FriendsPresenter.
    this.friendsPresenterProvider =
        dagger.internal.DoubleCheck.provider(FriendsPresenterFactory.create(
            MembersInjectors.noOp(),
            friendsModelContractProvider,
            friendsViewContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            errorHandlerProvider));
    this.injector = FriendsFragmentMembersInjector.create(friendsPresenterProvider);
  }

  @Override
  public void inject(FriendsFragment fragment) {
    // The first call builds the model, model contract, view contract and presenter on demand;
    // later calls reuse those cached objects.
    injector.injectMembers(fragment);
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider. Every get calls the accessor again, and
   * checkNotNull throws a NullPointerException with the message below if it returns null.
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
   * The Application reaches both the GameTypeModel factory and the presenter factory.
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
   * The RxErrorHandler, ImageLoader and AppManager factories repeat the same uncached,
   * null-checked delegation to AppComponent.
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
   * Setters refuse null right away via checkNotNull and return this for chaining; a second call
   * overwrites the first value.
   */
  public static final class Builder {
    private FriendsModule friendsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is tested before AppComponent, so a builder with neither set fails with a message
     * naming FriendsModule.
     */
    public FriendsComponent build() {
      if (friendsModule == null) {
        throw new IllegalStateException(FriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsComponent(this);
    }

    public Builder friendsModule(FriendsModule friendsModule) {
      this.friendsModule = dagger.internal.Preconditions.checkNotNull(friendsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
