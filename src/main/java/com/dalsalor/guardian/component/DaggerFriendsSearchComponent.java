package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FriendsSearchModule;
import com.dalsalor.guardian.di.module.FriendsSearchModuleModelFactory;
import com.dalsalor.guardian.di.module.FriendsSearchModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;
import com.dalsalor.guardian.mvp.model.FriendsModel;
import com.dalsalor.guardian.mvp.model.FriendsModelFactory;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter2;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivityInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Builds the object graph for FriendsSearchActivity, backed by FriendsModel and FriendsPresenter2.
 */
public final class DaggerFriendsSearchComponent implements FriendsSearchComponent {
  private javax.a.a_2<com.jess.arms.c.f> appManagerProvider;

  private javax.a.a_2<com.google.gson.d> gsonProvider;

  private javax.a.a_2<Application> applicationProvider;

  private javax.a.a_2<FriendsModel> friendsSearchModelProvider;

  private javax.a.a_2<FriendsFeedContract.FriendsFeedModel> friendsSearchModelContractProvider;

  private javax.a.a_2<FriendsFeedContract.FriendsFeedView> friendsSearchViewContractProvider;

  private javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider;

  private javax.a.a_2<ImageLoader> imageLoaderProvider;

  private javax.a.a_2<com.jess.arms.c.c> errorHandlerProvider;

  private javax.a.a_2<FriendsPresenter2> friendsSearchPresenterProvider;

  private dagger.a_2<FriendsSearchActivity> injector;

  /**
   * Only build() calls this, after it has checked both inputs.
   */
  private DaggerFriendsSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep this order. Each provider passed as an argument must already be assigned, or null is
   * captured in its place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These are the inputs of FriendsModelFactory, so they must be assigned before it.
    this.appManagerProvider = new AppManagerFactory(builder.appComponent);
    this.gsonProvider = new GsonFactory(builder.appComponent);
    this.applicationProvider = new ApplicationFactory(builder.appComponent);
    // FriendsModel must be built before the module can wrap it as FriendsFeedModel.
    this.friendsSearchModelProvider =
        dagger.internal.a_2.a(FriendsModelFactory.create(
            MembersInjectors.a(), appManagerProvider, gsonProvider, applicationProvider));
    // The module adapts the model and view to the FriendsFeedContract types that the presenter
    // takes.
    this.friendsSearchModelContractProvider =
        dagger.internal.a_2.a(FriendsSearchModuleModelFactory.create(builder.friendsSearchModule, friendsSearchModelProvider));
    this.friendsSearchViewContractProvider =
        dagger.internal.a_2.a(FriendsSearchModuleViewFactory.create(builder.friendsSearchModule));
    // The app-level handlers must exist before the presenter factory below uses them.
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
    // FriendsPresenter_Factory builds FriendsPresenter2, and the arguments must follow its
    // parameter order.
    this.friendsSearchPresenterProvider =
        dagger.internal.a_2.a(FriendsPresenter_Factory.create(
            MembersInjectors.a(),
            friendsSearchModelContractProvider,
            friendsSearchViewContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            errorHandlerProvider));
    // Assigned last, because it depends on the presenter provider built just above it.
    this.injector = FriendsSearchActivityInjector.create(friendsSearchPresenterProvider);
  }

  @Override
  public void inject(FriendsSearchActivity activity) {
    injector.a(activity);
  }

  /**
   * Each get() calls appComponent again rather than keeping a value.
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
   * friendsSearchModule and appComponent are both required. build() throws IllegalStateException,
   * naming the class of whichever is missing.
   */
  public static final class Builder {
    private FriendsSearchModule friendsSearchModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both are missing, the error names the module.
     */
    public FriendsSearchComponent build() {
      if (friendsSearchModule == null) {
        throw new IllegalStateException(FriendsSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsSearchComponent(this);
    }

    /**
     * Chainable; returns the same builder.
     */
    public Builder friendsSearchModule(FriendsSearchModule friendsSearchModule) {
      this.friendsSearchModule = dagger.internal.c.a(friendsSearchModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = dagger.internal.c.a(appComponent);
      return this;
    }
  }
}
