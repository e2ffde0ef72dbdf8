package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.AllCommentModelFactory;
import com.dalsalor.guardian.di.module.AllCommentModule;
import com.dalsalor.guardian.di.module.AllCommentViewFactory;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.BaseModelFactory;
import com.dalsalor.guardian.mvp.model.GameCommentModel2;
import com.dalsalor.guardian.mvp.presenter.AllCommentPresenterFactory;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter3;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment_MembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Wires the CommentPresenter3 into AllCommentFragment from the app component and an
 * AllCommentModule. Instances come only from builder(), which refuses to build unless both inputs
 * are set.
 */
public final class DaggerAllCommentComponent implements AllCommentComponent {
  private Provider<com.jess.arms.c.f> appManagerProvider;

  private Provider<com.google.gson.d> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<GameCommentModel2> allCommentModelProvider;

  private Provider<CommentContract.Model> allCommentContractModelProvider;

  private Provider<CommentContract.View2> allCommentContractViewProvider;

  private Provider<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.c.c> extrasProvider;

  private Provider<CommentPresenter3> allCommentPresenterProvider;

  private MembersInjector<AllCommentFragment> allCommentMembersInjector;

  /**
   * Private so the builder's checks cannot be skipped; the builder has already rejected missing
   * modules by this point.
   */
  private DaggerAllCommentComponent(AllCommentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AllCommentComponentBuilder builder() {
    return new AllCommentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AllCommentComponentBuilder builder) {

    // These only hold the app component; values are fetched lazily in get().
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The GameCommentModel2 provider needs the three app-level providers, so it is built after
    // them.
    this.allCommentModelProvider =
        dagger.internal.a_2.a(
            BaseModelFactory.create(
                MembersInjectors.noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The contract model wraps the concrete model through the module, so it must follow it.
    this.allCommentContractModelProvider =
        dagger.internal.a_2.a(
            AllCommentModelFactory.create(builder.allCommentModule, allCommentModelProvider));

    // The view depends only on the module supplied to the builder.
    this.allCommentContractViewProvider =
        dagger.internal.a_2.a(AllCommentViewFactory.create(builder.allCommentModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.extrasProvider = new ExtrasProvider(builder.appComponent);

    // The presenter is assembled last from every provider above. The argument order must match the
    // factory, because several arguments share the Provider type and a swap would go unnoticed by
    // the type checker.
    this.allCommentPresenterProvider =
        dagger.internal.a_2.a(
            AllCommentPresenterFactory.create(
                MembersInjectors.noOp(),
                allCommentContractModelProvider,
                allCommentContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extrasProvider));

    // Only the presenter is set on the fragment; the rest reach it through the presenter.
    this.allCommentMembersInjector =
        AllCommentFragment_MembersInjector.create(allCommentPresenterProvider);
  }

  @Override
  public void inject(AllCommentFragment fragment) {
    allCommentMembersInjector.injectMembers(fragment);
  }

  /**
   * The setters reject null right away, so build() only fails for a setter never called.
   */
  public static final class AllCommentComponentBuilder {
    private AllCommentModule allCommentModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private AllCommentComponentBuilder() {}

    public AllCommentComponent build() {
      // Checked here so a missing module fails at build time rather than inside a provider.
      if (allCommentModule == null) {
        throw new IllegalStateException(AllCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllCommentComponent(this);
    }

    public AllCommentComponentBuilder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AllCommentComponentBuilder setAllCommentModule(AllCommentModule allCommentModule) {
      this.allCommentModule = Preconditions.checkNotNull(allCommentModule);
      return this;
    }
  }

  /**
   * Each provider below reads from the app component on every get() and throws on a null result. A
   * missing value therefore fails at the point of use, not when the component is built.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.c.f> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.f get() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.d> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.d get() {
      return Preconditions.checkNotNull(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.a.a_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.a.a_2 get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExtrasProvider implements Provider<com.jess.arms.c.c> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ExtrasProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.c get() {
      return Preconditions.checkNotNull(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
