package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FriendsDetailModule;
import com.dalsalor.guardian.di.module.FriendsDetailModuleModelFactory;
import com.dalsalor.guardian.di.module.FriendsDetailModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.ForumDetailContract;
import com.dalsalor.guardian.mvp.model.ForumModel;
import com.dalsalor.guardian.mvp.model.ForumModelFactory;
import com.dalsalor.guardian.mvp.presenter.ForumPresenter;
import com.dalsalor.guardian.mvp.presenter.ForumPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivityInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Builds the object graph for FriendsDetailActivity, backed by ForumModel and ForumPresenter.
 */
public final class DaggerFriendsDetailComponent implements FriendsDetailComponent {
  private javax.a.a_2<com.jess.arms.c.f> appManagerProvider;

  private javax.a.a_2<com.google.gson.d> gsonProvider;

  private javax.a.a_2<Application> applicationProvider;

  private javax.a.a_2<ForumModel> friendsDetailModelProvider;

  private javax.a.a_2<ForumDetailContract.ForumDetailModel> friendsDetailModelContractProvider;

  private javax.a.a_2<ForumDetailContract.ForumDetailView> friendsDetailViewContractProvider;

  private javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider;

  private javax.a.a_2<ImageLoader> imageLoaderProvider;

  private javax.a.a_2<com.jess.arms.c.c> errorHandlerProvider;

  private javax.a.a_2<ForumPresenter> friendsDetailPresenterProvider;

  private dagger.a_2<FriendsDetailActivity> injector;

  /**
   * Only build() calls this, after it has checked that both inputs are set.
   */
  private DaggerFriendsDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep this order. Later providers capture earlier fields, and a field used before it is
   * assigned would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These feed the ForumModel factory, so they must come first.
    this.appManagerProvider = new AppManagerFactory(builder.appComponent);
    this.gsonProvider = new GsonFactory(builder.appComponent);
    this.applicationProvider = new ApplicationFactory(builder.appComponent);
    // ForumModel has to exist before the module can expose it as ForumDetailModel.
    this.friendsDetailModelProvider =
        dagger.internal.a_2.a(ForumModelFactory.create(
            MembersInjectors.a(), appManagerProvider, gsonProvider, applicationProvider));
    // The module supplies the contract model and view that the presenter needs.
    this.friendsDetailModelContractProvider =
        dagger.internal.a_2.a(FriendsDetailModuleModelFactory.create(builder.friendsDetailModule, friendsDetailModelProvider));
    this.friendsDetailViewContractProvider =
        dagger.internal.a_2.a(FriendsDetailModuleViewFactory.create(builder.friendsDetailModule));
    // The app-level handlers must exist before the presenter factory below uses them.
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
    // The argument order must match ForumPresenterFactory.create.
    this.friendsDetailPresenterProvider =
        dagger.internal.a_2.a(ForumPresenterFactory.create(
            MembersInjectors.a(),
            friendsDetailModelContractProvider,
            friendsDetailViewContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            errorHandlerProvider));
    // Assigned last, because it needs the presenter provider built just above it.
    this.injector = FriendsDetailActivityInjector.create(friendsDetailPresenterProvider);
  }

  @Override
  public void inject(FriendsDetailActivity activity) {
    injector.a(activity);
  }

  /**
   * Each get() calls appComponent again; nothing is kept in this class.
   */
  private static class AppManagerFactory implements javax.a.a_2 {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.jess.arms.c.f provide() {
      // The message string is used for the case where the app component returns null.
      return dagger.internal.c.a(appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements javax.a.a_2 {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.google.gson.d provide() {
      return dagger.internal.c.a(appComponent.f(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationFactory implements javax.a.a_2 {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public Application provide() {
      return dagger.internal.c.a(appComponent.a(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerFactory implements javax.a.a_2 {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public me.jessyan.rxerrorhandler.a.a_2 provide() {
      return dagger.internal.c.a(appComponent.c(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements javax.a.a_2 {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public ImageLoader provide() {
      return dagger.internal.c.a(appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerFactory implements javax.a.a_2 {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.jess.arms.c.c provide() {
      return dagger.internal.c.a(appComponent.h(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both values must be set before build(). Each missing one fails with IllegalStateException
   * naming its class.
   */
  public static final class Builder {
    private FriendsDetailModule friendsDetailModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both are missing, the error names the module.
     */
    public FriendsDetailComponent build() {
      if (friendsDetailModule == null) {
        throw new IllegalStateException(FriendsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsDetailComponent(this);
    }

    /**
     * Chainable; returns the same builder.
     */
    public Builder friendsDetailModule(FriendsDetailModule friendsDetailModule) {
      this.friendsDetailModule = dagger.internal.c.a(friendsDetailModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = dagger.internal.c.a(appComponent);
      return this;
    }
  }
}
