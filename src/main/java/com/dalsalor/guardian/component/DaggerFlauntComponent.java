/*
 * Builds the object graph that gives a FlauntFragment its CommentPresenter, using Dagger
 * providers. A Builder needs both a FlauntModule and an AppComponent, and build() throws if either
 * was not supplied. initialize wires the providers so that AppComponent services create a
 * GameCommentModel, the module exposes it as the CommentListContract model and supplies the view,
 * and everything then feeds the presenter. DoubleCheck caching keeps the model, view and presenter
 * to one instance per component. inject() runs FlauntFragmentMembersInjector against the fragment.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FlauntModule;
import com.dalsalor.guardian.di.module.FlauntModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.FlauntModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.CommentListContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel;
import com.dalsalor.guardian.mvp.model.GameCommentModelFactory;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter;
import com.dalsalor.guardian.mvp.presenter.CommentPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFlauntComponent implements FlauntComponent {
  /**
   * Supplies the IRepositoryManager from AppComponent.repositoryManager().
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<GameCommentModel> gameCommentModelProvider;

  private Provider<CommentListContract.CommentListModel> provideModelProvider;

  private Provider<CommentListContract.CommentListView> provideViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> getErrorHandlerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  /**
   * Supplies the AppManager from AppComponent.appManager(), given last to the presenter factory.
   */
  private Provider<com.jess.arms.integration.AppManager> getExtrasProvider;

  /**
   * Cached, so every inject() on this component shares a single CommentPresenter.
   */
  private Provider<CommentPresenter> commentPresenterProvider;

  private MembersInjector<FlauntFragment> flauntFragmentMembersInjector;

  /**
   * Called only from Builder.build(), after both inputs have been checked. The assert runs only
   * when JVM assertions are enabled.
   */
  private DaggerFlauntComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider references passed to it at creation, so a provider has to be
   * assigned before the line that passes it on. Reordering these steps would leave a factory
   * holding null, which fails on its first get().
   */
  private void initialize(final Builder builder) {

    // These delegates fetch lazily and do not touch AppComponent until a get() call needs the
    // value.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // At most one GameCommentModel is built per component, from the repository manager, Gson and
    // Application. The noOp injector means no member injection follows construction.
    this.gameCommentModelProvider =
        dagger.internal.DoubleCheck.provider(
            GameCommentModelFactory.create(
                MembersInjectors.<GameCommentModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module turns the shared GameCommentModel provider into the
    // CommentListContract.CommentListModel, cached as a single instance.
    this.provideModelProvider =
        dagger.internal.DoubleCheck.provider(
            FlauntModule_ProvideModelFactory.create(builder.module, gameCommentModelProvider));

    // The view is provided by the module without any other input.
    this.provideViewProvider =
        dagger.internal.DoubleCheck.provider(FlauntModule_ProvideViewFactory.create(builder.module));

    // These delegates are uncached, so each get() calls AppComponent again.
    this.getErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.getImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.getExtrasProvider = new ExtrasProvider(builder.appComponent);

    // The arguments follow the factory's order: model, view, error handler, Application, image
    // loader, AppManager. The presenter is created on its first get() and reused afterwards.
    this.commentPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            CommentPresenterFactory.create(
                MembersInjectors.<CommentPresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                getErrorHandlerProvider,
                applicationProvider,
                getImageLoaderProvider,
                getExtrasProvider));

    // Only the presenter provider is stored, so no presenter is built here.
    this.flauntFragmentMembersInjector =
        FlauntFragmentMembersInjector.create(commentPresenterProvider);
  }

  /**
   * Typically the first call that runs the lazy chain. A null from AppComponent surfaces here as a
   * NullPointerException.
   */
  @Override
  public void inject(FlauntFragment flauntFragment) {
    flauntFragmentMembersInjector.injectMembers(flauntFragment);
  }

  public static final class Builder {
    private FlauntModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, builder().appComponent(c).build() throws an
     * IllegalStateException naming FlauntModule followed by " must be set".
     */
    public FlauntComponent build() {
      if (module == null) {
        throw new IllegalStateException(FlauntModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlauntComponent(this);
    }

    /**
     * Null fails here with a NullPointerException. Calling it again keeps the newer module.
     */
    public Builder module(FlauntModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null at once, so build() sees a missing AppComponent only if this setter was never
     * called.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Presents AppComponent.repositoryManager() as a Provider. The component is called on each
   * get(), and a null result throws a NullPointerException.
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
   * Same delegation for AppComponent.gson().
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
   * Same delegation for AppComponent.application(); the model and the presenter both use it.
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
   * Same delegation for AppComponent.rxErrorHandler(), needed only by the presenter.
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
   * Same delegation for AppComponent.imageLoader().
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
   * Same delegation for AppComponent.appManager(), stored in the field named getExtrasProvider.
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
