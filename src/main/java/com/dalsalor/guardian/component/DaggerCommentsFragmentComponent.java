/*
 * Assembles and injects the dependencies of a CommentsFragment from two inputs: an AppComponent
 * for shared objects and a GiftModule for the comment-list contract. Builder requires both, then
 * the private constructor runs initialize once to create all providers. App-level objects come
 * through delegating providers that call appComponent on every get(). The GameCommentModel3, the
 * contract model and view, and the CommentPresenter5 are memoized with DoubleCheck. inject applies
 * the members injector that was built from the presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GiftModelProvideFactory;
import com.dalsalor.guardian.di.module.GiftModule;
import com.dalsalor.guardian.di.module.ProvideIViewFactory;
import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel3;
import com.dalsalor.guardian.mvp.model.GameCommentModelFactory2;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter5;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter_Factory2;
import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "OptionalUsedAsFieldOrParameterType", "Guava"})
public final class DaggerCommentsFragmentComponent implements CommentsFragmentInjector {
  // A delegate that calls appComponent on every get(), without caching.
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Memoized so the contract model factory and any later get() receive the same GameCommentModel3.
  private Provider<GameCommentModel3> commentsModelProvider;

  private Provider<GameCommentListContract.Model> commentsServiceProvider;

  private Provider<GameCommentListContract.View> commentsViewModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // DoubleCheck memoizes this provider, so the presenter is created on the first get() and that
  // instance is reused afterwards.
  private Provider<CommentPresenter5> commentsPresenterProvider;

  private MembersInjector<CommentsFragment> commentsFragmentInjector;

  private DaggerCommentsFragmentComponent(Builder builder) {
    // Only checked when assertions are enabled; the builder passed by build() is never null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MoveFieldAssignmentToInitializer")
  private void initialize(final Builder builder) {
    // The builder has already checked that appComponent is set, so these delegates hold a non-null
    // component.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The factory reads the three provider fields now, so they must be assigned above this line;
    // noOp skips any member injection on the model.
    this.commentsModelProvider =
        DoubleCheck.provider(
            GameCommentModelFactory2.create(
                MembersInjectors.<GameCommentModel3>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // The contract model comes from the module's factory over the memoized GameCommentModel3 and
    // is memoized again, so it is built at most once per component.
    this.commentsServiceProvider =
        DoubleCheck.provider(
            GiftModelProvideFactory.create(builder.commentsModule, commentsModelProvider));
    // The view is provided from the module alone.
    this.commentsViewModuleProvider =
        DoubleCheck.provider(ProvideIViewFactory.create(builder.commentsModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Every input provider has been assigned by this point; reordering would pass null into the
    // factory.
    this.commentsPresenterProvider =
        DoubleCheck.provider(
            CommentPresenter_Factory2.create(
                MembersInjectors.<CommentPresenter5>noOp(),
                commentsServiceProvider,
                commentsViewModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Assigned last because it captures the presenter provider.
    this.commentsFragmentInjector = CommentsFragmentMembersInjector.create(commentsPresenterProvider);
  }

  @Override
  public void inject(CommentsFragment fragment) {
    // The same injector and memoized presenter provider serve every call, so all presenters
    // obtained here are one instance.
    commentsFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private GiftModule commentsModule;

    private Builder() {}

    public CommentsFragmentInjector build() {
      // Checked before appComponent; when both are absent, the message names GiftModule.
      if (commentsModule == null) {
        throw new IllegalStateException(GiftModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentsFragmentComponent(this);
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setCommentsModule(GiftModule commentsModule) {
      // Null is rejected at once with NullPointerException; a repeated call keeps the newest
      // module.
      this.commentsModule = Preconditions.checkNotNull(commentsModule);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from appComponent is converted into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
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
      // Same null rule as the other delegates: a null image loader throws instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
