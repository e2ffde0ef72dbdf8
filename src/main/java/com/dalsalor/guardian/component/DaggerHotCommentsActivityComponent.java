/*
 * Wires the dependencies for HotCommentsActivity. The Builder collects a HotCommentsModule and an
 * AppComponent, and initialize links providers in dependency order. Gson, the repository manager
 * and Application, read from the AppComponent, build a ShareModel that is memoized per component.
 * The module combines that ShareModel into the HotCommentContract.Model binding and supplies the
 * HotCommentContract.View binding by itself. Both bindings, plus the error handler, Application,
 * image loader and AppManager, build a memoized HotCommentsPresenter. inject passes the activity
 * to a members injector that holds the presenter provider, and nothing is constructed before a
 * first get.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.HotCommentsModule;
import com.dalsalor.guardian.di.module.HotCommentsModelModule;
import com.dalsalor.guardian.di.module.HotCommentsViewModule;
import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.ShareModel;
import com.dalsalor.guardian.mvp.model.ShareModel_Factory;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity;
import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivityInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through Builder.build, which has verified both inputs, so initialize uses
 * builder fields unchecked.
 */
public final class DaggerHotCommentsActivityComponent implements HotCommentsActivityComponent {
  /**
   * Memoized per component; the HotCommentContract.Model binding needs it, so it is assigned
   * earlier.
   */
  private Provider<ShareModel> hotCommentsModel;
  /**
   * Memoized HotCommentContract.Model binding, produced by HotCommentsViewModule from the module
   * and the ShareModel provider.
   */
  private Provider<HotCommentContract.Model> hotCommentsView;
  /**
   * Memoized HotCommentContract.View binding, produced by HotCommentsModelModule from the module
   * only.
   */
  private Provider<HotCommentContract.View> hotCommentsModelContract;
  /**
   * Plain forwarding providers that query the AppComponent on every get; this component caches
   * nothing for them.
   */
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;
  private Provider<ImageLoader> imageLoader;
  private Provider<com.jess.arms.integration.AppManager> appManager;
  /**
   * Memoized: one HotCommentsPresenter per component, whatever the number of gets.
   */
  private Provider<HotCommentsPresenter> hotCommentsPresenter;
  private MembersInjector<HotCommentsActivity> activityInjector;
  /**
   * Forwarding providers onto the AppComponent that feed ShareModel_Factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> cache;
  private Provider<com.google.gson.Gson> gson;
  private Provider<Application> application;

  private DaggerHotCommentsActivityComponent(Builder builder) {
    // Only checked with assertions enabled, and build always passes itself.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers chain setHotCommentsModule and setAppComponent before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is dictated by dependencies. Every factory receives a field's value at call time, so a
   * provider used before assignment would arrive as null.
   */
  private void initialize(final Builder builder) {
    this.cache = new CacheProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // DoubleCheck guarantees the factory runs at most once for this component. The first get
    // creates ShareModel from the repository manager, Gson and Application, and later gets reuse
    // it. MembersInjectors.noOp is an injector that does nothing.
    this.hotCommentsModel =
        DoubleCheck.provider(ShareModel_Factory.create(MembersInjectors.noOp(), this.cache, this.gson, this.application));
    // Requires the module and hotCommentsModel, so it follows that assignment.
    this.hotCommentsView =
        DoubleCheck.provider(HotCommentsViewModule.create(builder.module, this.hotCommentsModel));
    this.hotCommentsModelContract =
        DoubleCheck.provider(HotCommentsModelModule.create(builder.module));
    // Not memoized here; they forward whatever the AppComponent returns.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // Example: on the first get, HotCommentsPresenter is built from both contract bindings (the
    // Model binding first pulling in ShareModel) plus four app-level objects. A second get on this
    // component returns that presenter, while a newly built component makes a fresh one.
    this.hotCommentsPresenter =
        DoubleCheck.provider(
            HotCommentsPresenterFactory.create(
                MembersInjectors.noOp(),
                this.hotCommentsView,
                this.hotCommentsModelContract,
                this.errorHandler,
                this.application,
                this.imageLoader,
                this.appManager));
    // Given the presenter provider rather than a presenter, so no presenter is built during
    // initialize.
    this.activityInjector =
        HotCommentsActivityInjector.create(this.hotCommentsPresenter);
  }

  @Override
  public void inject(HotCommentsActivity activity) {
    // Forwards to the injector, whose presenter comes from the memoized provider.
    activityInjector.injectMembers(activity);
  }

  /**
   * Both inputs are mandatory. Setters return this for chaining, and repeated calls keep the last
   * value.
   */
  public static final class Builder {
    private HotCommentsModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public HotCommentsActivityComponent build() {
      // Checking the module first means a builder with nothing set reports the HotCommentsModule
      // name in its IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(HotCommentsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotCommentsActivityComponent(this);
    }

    public Builder setHotCommentsModule(HotCommentsModule module) {
      // Null fails immediately with NullPointerException, before build is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider stores the AppComponent and forwards one accessor per get. A null reply
   * becomes a NullPointerException carrying the message below, so null never enters a factory.
   * Gson here reaches only ShareModel_Factory.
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
   * AppManager, used solely by the presenter factory.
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
   * Application reaches both ShareModel_Factory and the presenter factory.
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
   * Repository manager, used solely by ShareModel_Factory.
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
   * ImageLoader, used solely by the presenter factory.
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
   * RxErrorHandler, used solely by the presenter factory.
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
