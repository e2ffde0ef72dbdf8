/*
 * Wires the dependencies for HomeQuetionFragment. The Builder collects a FriendsModule and an
 * AppComponent, and initialize then links a chain of providers. Gson, the repository manager,
 * Application, error handler, image loader and AppManager are read from the AppComponent. The
 * first three feed a ForumModel2 that is built once per component, and that model plus the module
 * feed the FriendContract.Model and FriendContract.View2 bindings. Those bindings, plus the
 * app-level objects, feed a FriendsPresenter3 that is also built once per component. inject hands
 * the fragment to a members injector built on the presenter provider, and no object is created
 * until some provider's get is first called.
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
import com.dalsalor.guardian.mvp.ui.fragment.HomeQuetionFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeQuetionFragmentMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, which has already rejected a missing module or
 * AppComponent, so initialize reads the builder fields without checking them.
 */
public final class DaggerHomeQuestionFragmentComponent implements HomeQuestionComponent {
  /**
   * Memoized per component; the FriendContract.Model binding takes this provider as input, so it
   * has to be assigned first.
   */
  private Provider<ForumModel2> homeQuestionModel;
  /**
   * Memoized FriendContract.Model binding, made from the FriendsModule and the ForumModel2
   * provider.
   */
  private Provider<FriendContract.Model> homeQuestionView;
  /**
   * Memoized FriendContract.View2 binding, made from the FriendsModule alone.
   */
  private Provider<FriendContract.View2> homeQuestionModelContract;
  /**
   * These three are plain forwarding providers, so each get asks the AppComponent again rather
   * than caching here.
   */
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;
  private Provider<ImageLoader> imageLoader;
  private Provider<com.jess.arms.integration.AppManager> appManager;
  /**
   * Memoized, so every get on this provider within one component returns one FriendsPresenter3.
   */
  private Provider<FriendsPresenter3> homeQuestionPresenter;
  private MembersInjector<HomeQuetionFragment> fragmentInjector;
  /**
   * Forwarding providers onto the AppComponent that serve as inputs to the ForumModel2 factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> cache;
  private Provider<com.google.gson.Gson> gson;
  private Provider<Application> application;

  private DaggerHomeQuestionFragmentComponent(Builder builder) {
    // The assert acts only when assertions are enabled; build never passes null anyway.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers chain setHomeQuestionModule and setAppComponent, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory receives a field's value at the moment of the call.
   * Any provider read before its assignment would be passed as null.
   */
  private void initialize(final Builder builder) {
    this.cache = new CacheProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // DoubleCheck runs the wrapped factory at most once per component: the first get builds the
    // ForumModel2 from the repository manager, Gson and Application, and later gets return that
    // same object. MembersInjectors.noOp supplies an injector that does nothing.
    this.homeQuestionModel =
        DoubleCheck.provider(
            ForumModelFactory2.create(
                MembersInjectors.noOp(), this.cache, this.gson, this.application));
    // Needs both the module and homeQuestionModel, so it must follow that assignment.
    this.homeQuestionView =
        DoubleCheck.provider(FriendsServiceFactory.create(builder.module, this.homeQuestionModel));
    this.homeQuestionModelContract =
        DoubleCheck.provider(FriendsCacheFactory.create(builder.module));
    // Not wrapped in DoubleCheck; they only pass through whatever the AppComponent returns.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // Example: the first get builds FriendsPresenter3 by pulling both contract bindings (and
    // through the first one, ForumModel2) plus four app-level objects. A second get on the same
    // component returns that object, while a separately built component builds a new one.
    this.homeQuestionPresenter =
        DoubleCheck.provider(
            FriendsPresenterFactory2.create(
                MembersInjectors.noOp(),
                this.homeQuestionView,
                this.homeQuestionModelContract,
                this.errorHandler,
                this.application,
                this.imageLoader,
                this.appManager));
    // Receives the presenter provider rather than a presenter, so nothing is built during
    // initialize.
    this.fragmentInjector =
        HomeQuetionFragmentMembersInjector.create(this.homeQuestionPresenter);
  }

  @Override
  public void inject(HomeQuetionFragment fragment) {
    // Delegates entirely to the injector, whose presenter source is the memoized provider.
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both fields are required. Setters return this for chaining, and calling a setter again
   * replaces the earlier value.
   */
  public static final class Builder {
    private FriendsModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public HomeQuestionComponent build() {
      // The module is checked first, so a builder with neither input set reports the FriendsModule
      // name in its IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(FriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeQuestionFragmentComponent(this);
    }

    public Builder setHomeQuestionModule(FriendsModule module) {
      // checkNotNull throws NullPointerException at once, so a null argument never reaches build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider keeps the AppComponent and forwards one accessor per get. A null result
   * becomes a NullPointerException with the message below instead of flowing into a factory; Gson
   * goes only to the ForumModel2 factory.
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
   * AppManager, passed only to the presenter factory.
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
   * Application is consumed twice, by the ForumModel2 factory and by the presenter factory.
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
   * Repository manager, consumed only by the ForumModel2 factory.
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
   * ImageLoader, passed only to the presenter factory.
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
   * RxErrorHandler, passed only to the presenter factory.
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
