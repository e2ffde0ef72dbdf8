/*
 * Wires the dependencies for HomeStrategyFragment. The Builder collects a FriendsModule and an
 * AppComponent, and initialize links providers in dependency order. App-level objects (Gson,
 * repository manager, Application, error handler, image loader, AppManager) are read from the
 * AppComponent. The first three build a ForumModel2 that is memoized per component, and the module
 * uses that model to supply the FriendContract.Model binding; the FriendContract.View2 binding
 * comes from the module alone. A memoized FriendsPresenter3 is built from both bindings and the
 * app-level objects, and inject hands the fragment to a members injector holding the presenter
 * provider. Objects are created lazily, on the first get.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FriendsCacheFactory;
import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.di.module.FriendsServiceFactory;
import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.dalsalor.guardian.mvp.model.ForumModel2;
import com.dalsalor.guardian.mvp.model.ForumModelFactory2;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenterFactory2;
import com.dalsalor.guardian.mvp.ui.fragment.HomeStrategyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeStrategyFragmentMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only Builder.build creates instances, after confirming both inputs are present, which is why
 * initialize dereferences builder fields freely.
 */
public final class DaggerHomeStrategyFragmentComponent implements HomeStrategyComponent {
  /**
   * Memoized per component and consumed by the FriendContract.Model binding, so it is assigned
   * before that binding.
   */
  private Provider<ForumModel2> homeStrategyModel;
  /**
   * Memoized FriendContract.Model binding built from the FriendsModule and the ForumModel2
   * provider.
   */
  private Provider<FriendContract.Model> homeStrategyView;
  /**
   * Memoized FriendContract.View2 binding built from the FriendsModule only.
   */
  private Provider<FriendContract.View2> homeStrategyModelContract;
  /**
   * Plain forwarding providers: each get goes back to the AppComponent, with no caching in this
   * component.
   */
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;
  private Provider<ImageLoader> imageLoader;
  private Provider<com.jess.arms.integration.AppManager> appManager;
  /**
   * Memoized: within one component every get yields the same FriendsPresenter3.
   */
  private Provider<FriendsPresenter3> homeStrategyPresenter;
  private MembersInjector<HomeStrategyFragment> homeStrategyFragmentMembersInjector;
  /**
   * Forwarding providers onto the AppComponent, used as inputs to the ForumModel2 factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> cache;
  private Provider<com.google.gson.Gson> gson;
  private Provider<Application> application;

  private DaggerHomeStrategyFragmentComponent(Builder builder) {
    // Active only with assertions enabled; build never supplies null.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage is to chain setHomeStrategyModule and setAppComponent, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies. Each factory is handed a field's current value, so
   * using a provider before its assignment would hand over null.
   */
  private void initialize(final Builder builder) {
    this.cache = new CacheProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // DoubleCheck lets the factory run at most once per component. The first get constructs
    // ForumModel2 from the repository manager, Gson and Application, and every later get returns
    // it. MembersInjectors.noOp passes an injector that does nothing.
    this.homeStrategyModel =
        DoubleCheck.provider(
            ForumModelFactory2.create(
                MembersInjectors.noOp(), this.cache, this.gson, this.application));
    // Depends on the module and homeStrategyModel, hence placed after that assignment.
    this.homeStrategyView =
        DoubleCheck.provider(FriendsServiceFactory.create(builder.module, this.homeStrategyModel));
    this.homeStrategyModelContract =
        DoubleCheck.provider(FriendsCacheFactory.create(builder.module));
    // Left unwrapped, so they just relay what the AppComponent returns.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // Example: the first get creates FriendsPresenter3 from both contract bindings (the first one
    // pulling in ForumModel2) and four app-level objects. Repeating get on this component returns
    // the same object, and another built component creates its own.
    this.homeStrategyPresenter =
        DoubleCheck.provider(
            FriendsPresenterFactory2.create(
                MembersInjectors.noOp(),
                this.homeStrategyView,
                this.homeStrategyModelContract,
                this.errorHandler,
                this.application,
                this.imageLoader,
                this.appManager));
    // Takes the presenter provider, not an instance, so initialize itself builds nothing.
    this.homeStrategyFragmentMembersInjector =
        HomeStrategyFragmentMembersInjector.create(this.homeStrategyPresenter);
  }

  @Override
  public void inject(HomeStrategyFragment fragment) {
    // Hands the fragment to the injector, which draws its presenter from the memoized provider.
    homeStrategyFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the two required inputs. Setters chain by returning this, and repeating a setter
   * overwrites the previous value.
   */
  public static final class Builder {
    private FriendsModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public HomeStrategyComponent build() {
      // The module is checked before the AppComponent, so a builder missing both reports the
      // FriendsModule name in its IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(FriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeStrategyFragmentComponent(this);
    }

    public Builder setHomeStrategyModule(FriendsModule module) {
      // A null argument throws NullPointerException here and never reaches build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider keeps the AppComponent and calls one accessor per get, converting a null
   * result into a NullPointerException with the message below rather than passing null on. Gson is
   * used only by the ForumModel2 factory.
   */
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
   * AppManager, used only by the presenter factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application feeds both the ForumModel2 factory and the presenter factory.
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
   * Repository manager, used only by the ForumModel2 factory.
   */
  private static class CacheProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ImageLoader, used only by the presenter factory.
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
   * RxErrorHandler, used only by the presenter factory.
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
}
