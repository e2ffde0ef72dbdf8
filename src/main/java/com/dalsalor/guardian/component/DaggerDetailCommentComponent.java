/*
 * Builds the object graph that gives a DetailCommentFragment its GameCommentPresenter2, using
 * Dagger providers. A Builder collects a DetailCommentModule and an application-wide AppComponent,
 * and build() refuses to continue if either is missing. initialize then chains the providers:
 * AppComponent lookups feed CommentInfoModel, the module turns that into the contract Model and
 * supplies the View, and all of them feed the presenter. The model, the module outputs and the
 * presenter are wrapped in DoubleCheck, so each component instance creates each of them at most
 * once and shares it. inject() is the public call that pulls on this chain.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.DetailCommentModule;
import com.dalsalor.guardian.di.module.DetailCommentModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.DetailCommentModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;
import com.dalsalor.guardian.mvp.model.CommentInfoModel;
import com.dalsalor.guardian.mvp.model.CommentInfoModelFactory;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter2;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter_Factory2;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDetailCommentComponent implements DetailCommentComponent {
  /**
   * Supplies the IRepositoryManager taken from AppComponent.repositoryManager().
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CommentInfoModel> commentInfoModelProvider;

  private Provider<GameCommentDetailContract.Model> provideModelProvider;

  private Provider<GameCommentDetailContract.View> provideViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> getErrorHandlerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  /**
   * Supplies the AppManager taken from AppComponent.appManager(); it is the last argument passed
   * to the presenter factory.
   */
  private Provider<com.jess.arms.integration.AppManager> getExtrasProvider;

  /**
   * Memoized, so every inject() on the same component instance receives the same
   * GameCommentPresenter2.
   */
  private Provider<GameCommentPresenter2> gameCommentPresenter2Provider;

  private MembersInjector<DetailCommentFragment> detailCommentFragmentMembersInjector;

  /**
   * Only Builder.build() calls this, after it has checked both inputs; the assert only runs when
   * JVM assertions are enabled.
   */
  private DaggerDetailCommentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory keeps the provider fields it is given when it is
   * created. Every provider must be assigned before the line that passes it on, otherwise the
   * factory would hold null and fail on its first get().
   */
  private void initialize(final Builder builder) {

    // These three delegate lazily, so nothing is read from AppComponent until some get() runs.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first result, so at most one CommentInfoModel is built per component,
    // from the repository manager, Gson and Application. The noOp injector means no member
    // injection runs on it after construction.
    this.commentInfoModelProvider =
        dagger.internal.DoubleCheck.provider(
            CommentInfoModelFactory.create(
                MembersInjectors.<CommentInfoModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module receives the shared CommentInfoModel provider and returns the
    // GameCommentDetailContract.Model; memoizing it keeps one instance for the presenter.
    this.provideModelProvider =
        dagger.internal.DoubleCheck.provider(
            DetailCommentModule_ProvideModelFactory.create(builder.module, commentInfoModelProvider));

    // The View depends only on the module and takes no other input.
    this.provideViewProvider =
        dagger.internal.DoubleCheck.provider(DetailCommentModule_ProvideViewFactory.create(builder.module));

    // Unlike the module outputs, these delegates are not cached, so each get() asks AppComponent
    // again.
    this.getErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.getImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.getExtrasProvider = new ExtrasProvider(builder.appComponent);

    // The factory expects its arguments in this order: model, view, error handler, Application,
    // image loader, AppManager. The presenter is built on its first get() and reused after that.
    this.gameCommentPresenter2Provider =
        dagger.internal.DoubleCheck.provider(
            GameCommentPresenter_Factory2.create(
                MembersInjectors.<GameCommentPresenter2>noOp(),
                provideModelProvider,
                provideViewProvider,
                getErrorHandlerProvider,
                applicationProvider,
                getImageLoaderProvider,
                getExtrasProvider));

    // The injector holds the presenter provider rather than a presenter, so creating it here
    // builds nothing yet.
    this.detailCommentFragmentMembersInjector =
        DetailCommentFragmentMembersInjector.create(gameCommentPresenter2Provider);
  }

  /**
   * This is usually where the lazy chain first runs. A null returned by any AppComponent method
   * shows up here as a NullPointerException.
   */
  @Override
  public void inject(DetailCommentFragment detailCommentFragment) {
    detailCommentFragmentMembersInjector.injectMembers(detailCommentFragment);
  }

  public static final class Builder {
    private DetailCommentModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent. For example, builder().appComponent(c).build()
     * without module(...) throws an IllegalStateException whose message names DetailCommentModule
     * followed by " must be set".
     */
    public DetailCommentComponent build() {
      if (module == null) {
        throw new IllegalStateException(DetailCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailCommentComponent(this);
    }

    /**
     * A null module is rejected here with a NullPointerException, not later in build(). If this is
     * called twice, the last module wins.
     */
    public Builder module(DetailCommentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Also fails fast on null, so build() only ever sees null when this setter was never called.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. Each get() calls the component again
   * and throws a NullPointerException with the given message if it returns null.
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

  /**
   * Same pattern for AppComponent.gson().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for AppComponent.application(); the model and the presenter share this one
   * provider.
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
   * Same pattern for AppComponent.rxErrorHandler(), used only by the presenter.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for AppComponent.imageLoader().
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
   * Same pattern for AppComponent.appManager(), stored in the field named getExtrasProvider.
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
