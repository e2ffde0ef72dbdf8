/*
 * Wires a FriendsSearchActivity to a FriendsPresenter2 through a Dagger graph built once for each
 * component instance. Builder takes a FriendsSearchModule and the app-wide AppComponent, and build
 * requires both. initialize then chains providers: AppComponent accessors feed a FriendsModel,
 * which the module exposes as the FriendsFeedContract model. That model, the module's view and
 * shared services feed the presenter made by FriendsPresenter_Factory. inject gives that presenter
 * to the activity through FriendsSearchActivityInjector.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FriendsSearchModule;
import com.dalsalor.guardian.di.module.FriendsSearchModuleModelFactory;
import com.dalsalor.guardian.di.module.FriendsSearchModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;
import com.dalsalor.guardian.mvp.model.FriendsModel;
import com.dalsalor.guardian.mvp.model.FriendsModelFactory;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter2;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivityInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class DaggerFriendsSearchComponent implements FriendsSearchComponent {
  /**
   * Supplies AppComponent's IRepositoryManager to the FriendsModel factory, together with the Gson
   * and Application providers.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<FriendsModel> friendsSearchModelProvider;

  private javax.inject.Provider<FriendsFeedContract.FriendsFeedModel> friendsSearchModelContractProvider;

  private javax.inject.Provider<FriendsFeedContract.FriendsFeedView> friendsSearchViewContractProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies AppComponent's AppManager, which the presenter factory receives last.
   */
  private javax.inject.Provider<com.jess.arms.integration.AppManager> errorHandlerProvider;

  /**
   * Holds the FriendsPresenter2 provider built from FriendsPresenter_Factory; it is cached, so the
   * component creates at most one presenter.
   */
  private javax.inject.Provider<FriendsPresenter2> friendsSearchPresenterProvider;

  /**
   * Assigned at the end of initialize; inject does nothing but call it.
   */
  private dagger.MembersInjector<FriendsSearchActivity> injector;

  /**
   * Callable only through Builder.build, which has already verified both inputs. The assert is
   * active only when JVM assertions are turned on.
   */
  private DaggerFriendsSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory keeps the providers handed to its create call, so the order of these assignments
   * must put each dependency first. Moving a line above what it needs would give a factory a null
   * provider that fails on first get. Assigning the raw Provider classes below to typed fields
   * needs the unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerFactory(builder.appComponent);
    this.gsonProvider = new GsonFactory(builder.appComponent);
    this.applicationProvider = new ApplicationFactory(builder.appComponent);
    // DoubleCheck caches the first FriendsModel, so all requests in this component share it. noOp
    // means the model gets no field injection after construction.
    this.friendsSearchModelProvider =
        dagger.internal.DoubleCheck.provider(FriendsModelFactory.create(
            MembersInjectors.noOp(), appManagerProvider, gsonProvider, applicationProvider));
    // The module exposes the concrete FriendsModel as the FriendsFeedContract model interface that
    // the presenter takes, also cached per component.
    this.friendsSearchModelContractProvider =
        dagger.internal.DoubleCheck.provider(FriendsSearchModuleModelFactory.create(builder.friendsSearchModule, friendsSearchModelProvider));
    // The module alone produces the view contract.
    this.friendsSearchViewContractProvider =
        dagger.internal.DoubleCheck.provider(FriendsSearchModuleViewFactory.create(builder.friendsSearchModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
    // The arguments are positional in the factory's order: model contract, view contract,
    // RxErrorHandler, Application, ImageLoader, AppManager. Repeated inject calls on this
    // component therefore receive one shared FriendsPresenter2.
    this.friendsSearchPresenterProvider =
        dagger.internal.DoubleCheck.provider(FriendsPresenter_Factory.create(
            MembersInjectors.noOp(),
            friendsSearchModelContractProvider,
            friendsSearchViewContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            errorHandlerProvider));
    this.injector = FriendsSearchActivityInjector.create(friendsSearchPresenterProvider);
  }

  @Override
  public void inject(FriendsSearchActivity activity) {
    // The first call triggers creation of the model, model contract, view contract and presenter;
    // later calls reuse those cached objects.
    injector.injectMembers(activity);
  }

  /**
   * Exposes AppComponent.repositoryManager() as a Provider. It calls through on each get without
   * caching, and checkNotNull throws a NullPointerException with the message below if the accessor
   * returns null.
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
   * The Application reaches two places: the FriendsModel factory and, directly, the presenter
   * factory.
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
   * The RxErrorHandler, ImageLoader and AppManager factories follow the same uncached delegation,
   * with a null check on each result.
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
   * Setters reject null at once via checkNotNull and return this for chaining; calling one twice
   * keeps only the last value.
   */
  public static final class Builder {
    private FriendsSearchModule friendsSearchModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is verified before AppComponent, so when both are absent the
     * IllegalStateException names FriendsSearchModule.
     */
    public FriendsSearchComponent build() {
      if (friendsSearchModule == null) {
        throw new IllegalStateException(FriendsSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsSearchComponent(this);
    }

    public Builder friendsSearchModule(FriendsSearchModule friendsSearchModule) {
      this.friendsSearchModule = dagger.internal.Preconditions.checkNotNull(friendsSearchModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
