/*
 * Wires the reply-comment presenter and injects it into ReplyCommentActivity. A Builder takes a
 * ReplyCommentModule and an AppComponent, refuses to build until both are set, and the private
 * constructor then runs initialize once. AppComponent adapters feed CommentModelFactory2, the
 * module wraps the resulting CommentModel2 as a ReplyCommentModel and supplies a ReplyCommentView,
 * and ReplyCommentPresenterFactory receives those together with the app-level providers. The
 * model, contract model, view and presenter are each cached per component instance, so every
 * activity injected through one component shares them.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ReplyCommentModelProvider;
import com.dalsalor.guardian.di.module.ReplyCommentModule;
import com.dalsalor.guardian.di.module.ReplyCommentViewProvider;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel2;
import com.dalsalor.guardian.mvp.model.CommentModelFactory2;
import com.dalsalor.guardian.mvp.presenter.ReplyCommentPresenter;
import com.dalsalor.guardian.mvp.presenter.ReplyCommentPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class ReplyCommentComponentImpl implements ReplyCommentActivityInjector {
  /**
   * Forwards to AppComponent.repositoryManager() on every get(), with no caching.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> utilsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete CommentModel2, created on first request and then reused for this component's
   * lifetime.
   */
  private Provider<CommentModel2> commentModelProvider;

  /**
   * Contract-typed model the presenter depends on; it wraps commentModelProvider rather than
   * building a separate model.
   */
  private Provider<ReplyCommentContract.ReplyCommentModel> replyCommentModelProvider;

  /**
   * The ReplyCommentView comes from the module and is cached after its first get().
   */
  private Provider<ReplyCommentContract.ReplyCommentView> replyCommentViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Cached, so all inject() calls on one component receive the same ReplyCommentPresenter.
   */
  private Provider<ReplyCommentPresenter> presenterProvider;

  private MembersInjector<ReplyCommentActivity> injector;

  /**
   * Private; Builder.build() is the only caller and has already checked both required inputs.
   */
  private ReplyCommentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because factories capture the
   * provider objects; reordering would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Model factory gets a no-op members injector and the repository manager, Gson and Application
    // adapters; DoubleCheck keeps the first model built.
    this.commentModelProvider =
        dagger.internal.DoubleCheck.provider(
            CommentModelFactory2.create(
                MembersInjectors.noOp(), utilsProvider, gsonProvider, applicationProvider));
    // The module adapts the cached CommentModel2 to ReplyCommentContract.ReplyCommentModel, also
    // cached.
    this.replyCommentModelProvider =
        dagger.internal.DoubleCheck.provider(
            ReplyCommentModelProvider.create(builder.module, commentModelProvider));
    // Built only from the module, so it needs nothing else assigned first.
    this.replyCommentViewProvider =
        dagger.internal.DoubleCheck.provider(ReplyCommentViewProvider.create(builder.module));
    // Uncached forwarders to the AppComponent, needed only by the presenter factory.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Providers go in the order create expects: model, view, error handler, application, image
    // loader, app manager; the resulting presenter is cached.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ReplyCommentPresenterFactory.create(
                MembersInjectors.noOp(),
                replyCommentModelProvider,
                replyCommentViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Assigned last because it needs the presenter provider created above.
    this.injector = ReplyCommentActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ReplyCommentActivity activity) {
    // Fills the activity's injected members from the cached presenter provider.
    injector.injectMembers(activity);
  }

  /**
   * Turns AppComponent.appManager() into a Provider; a null return raises NullPointerException
   * with the shown message on each get().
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
   * Same checked forwarding for imageLoader().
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
   * Same checked forwarding for rxErrorHandler().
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
   * Same checked forwarding for application(), which both factories receive.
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
   * Same checked forwarding for gson(), used by the model factory alone.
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
   * Same checked forwarding for repositoryManager(); get() just calls provideUtils().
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
   * Setters return this for chaining, and each rejects null as soon as it is passed.
   */
  public static final class Builder {
    private ReplyCommentModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Reports the module as missing before the AppComponent, then returns the component typed as
     * ReplyCommentActivityInjector.
     */
    public ReplyCommentActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ReplyCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ReplyCommentComponentImpl(this);
    }

    public Builder module(ReplyCommentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws NullPointerException on null, so build() can only fail on a setter that was never
     * called.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
