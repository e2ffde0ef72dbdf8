/*
 * Builds the dependency graph for a CommentActivity and injects it, combining app-wide objects
 * from an AppComponent with comment-screen objects from a SearchModule. Builder needs both inputs
 * before build() will construct the component. initialize then creates every provider in
 * dependency order: app-level delegates first, then the memoized CommitCommentModel, the contract
 * model and view from the module, and finally the memoized CommentPresenter4. inject passes the
 * activity to a members injector that reads the presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.SearchModelProvideFactory;
import com.dalsalor.guardian.di.module.SearchModule;
import com.dalsalor.guardian.di.module.SearchViewProvideFactory;
import com.dalsalor.guardian.mvp.contract.CommitCommentContract;
import com.dalsalor.guardian.mvp.model.CommitCommentModel;
import com.dalsalor.guardian.mvp.model.CommitCommentModelFactory;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter4;
import com.dalsalor.guardian.mvp.presenter.CommentPresenterFactory2;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivityMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "OptionalUsedAsFieldOrParameterType", "Guava"})
public final class DaggerCommentActivityComponent implements CommentActivityInjector {
  // Not cached here; every get() calls appComponent.repositoryManager() again.
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck, so the CommitCommentModel is built on first use and then reused by the
  // contract-model provider.
  private Provider<CommitCommentModel> commentModelProvider;

  private Provider<CommitCommentContract.Model> commentServiceProvider;

  private Provider<CommitCommentContract.View> commentViewModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // Memoized, so every get() after the first returns the same CommentPresenter4 for this
  // component.
  private Provider<CommentPresenter4> commentPresenterProvider;

  private MembersInjector<CommentActivity> commentActivityInjector;

  private DaggerCommentActivityComponent(Builder builder) {
    // Assertion only runs with assertions enabled; build() always passes this, so it never fails.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MoveFieldAssignmentToInitializer")
  private void initialize(final Builder builder) {
    // No appComponent method is called yet; these delegates only keep the reference until get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Must come after the three providers it receives, since those field values are read at this
    // point; assigning them later would hand the factory nulls.
    this.commentModelProvider =
        DoubleCheck.provider(
            CommitCommentModelFactory.create(
                MembersInjectors.<CommitCommentModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // The module's factory turns the memoized CommitCommentModel into the contract's Model, and
    // that result is memoized too.
    this.commentServiceProvider =
        DoubleCheck.provider(
            SearchModelProvideFactory.create(builder.commentModule, commentModelProvider));
    // The view needs nothing but the module.
    this.commentViewModuleProvider =
        DoubleCheck.provider(SearchViewProvideFactory.create(builder.commentModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Assigned after every provider it lists, because those fields are read now; each presenter
    // input is either memoized above or delegated to appComponent.
    this.commentPresenterProvider =
        DoubleCheck.provider(
            CommentPresenterFactory2.create(
                MembersInjectors.<CommentPresenter4>noOp(),
                commentServiceProvider,
                commentViewModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Must be last, because it needs the completed presenter provider.
    this.commentActivityInjector = CommentActivityMembersInjector.create(commentPresenterProvider);
  }

  @Override
  public void inject(CommentActivity activity) {
    // Every call uses one injector and one memoized presenter provider, so presenters obtained
    // through this component are a single shared instance.
    commentActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private SearchModule commentModule;

    private Builder() {}

    public CommentActivityInjector build() {
      // The module is checked first, so if both inputs are missing only the SearchModule message
      // is reported.
      if (commentModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentActivityComponent(this);
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument throws NullPointerException here instead of at build(); setting a value
      // again overwrites the earlier one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setCommentModule(SearchModule commentModule) {
      this.commentModule = Preconditions.checkNotNull(commentModule);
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
      // A null returned by appComponent is turned into a NullPointerException with this message.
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
