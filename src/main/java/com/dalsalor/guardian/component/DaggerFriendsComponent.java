package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.di.module.FriendsModuleModelFactory;
import com.dalsalor.guardian.di.module.FriendsModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.FriendsListContract;
import com.dalsalor.guardian.mvp.model.GameTypeModel;
import com.dalsalor.guardian.mvp.model.GameTypeModelFactory;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragmentMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Builds the object graph for FriendsFragment from one FriendsModule and the app-level component.
 */
public final class DaggerFriendsComponent implements FriendsComponent {
  private javax.a.a_2<com.jess.arms.c.f> appManagerProvider;

  private javax.a.a_2<com.google.gson.d> gsonProvider;

  private javax.a.a_2<Application> applicationProvider;

  private javax.a.a_2<GameTypeModel> friendsModelProvider;

  private javax.a.a_2<FriendsListContract.FriendsListModel> friendsModelContractProvider;

  private javax.a.a_2<FriendsListContract.FriendsListView> friendsViewContractProvider;

  private javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider;

  private javax.a.a_2<ImageLoader> imageLoaderProvider;

  private javax.a.a_2<com.jess.arms.c.c> errorHandlerProvider;

  private javax.a.a_2<FriendsPresenter> friendsPresenterProvider;

  private dagger.a_2<FriendsFragment> injector;

  /**
   * Only build() calls this, after it has checked both inputs.
   */
  private DaggerFriendsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these steps matters. A provider passed as an argument must already be assigned,
   * or a null field is passed in its place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three providers are the inputs of the GameTypeModel factory, so they come before it.
    this.appManagerProvider = new AppManagerFactory(builder.appComponent);
    this.gsonProvider = new GsonFactory(builder.appComponent);
    this.applicationProvider = new ApplicationFactory(builder.appComponent);
    this.friendsModelProvider =
        dagger.internal.a_2.a(GameTypeModelFactory.create(
            MembersInjectors.a(), appManagerProvider, gsonProvider, applicationProvider));
    // The module wraps GameTypeModel as the FriendsListModel contract that the presenter uses.
    this.friendsModelContractProvider =
        dagger.internal.a_2.a(FriendsModuleModelFactory.create(builder.friendsModule, friendsModelProvider));
    this.friendsViewContractProvider =
        dagger.internal.a_2.a(FriendsModuleViewFactory.create(builder.friendsModule));
    // The app-level handlers must exist before the presenter factory below uses them.
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);
    // The arguments must stay in the parameter order of FriendsPresenterFactory.create.
    this.friendsPresenterProvider =
        dagger.internal.a_2.a(FriendsPresenterFactory.create(
            MembersInjectors.a(),
            friendsModelContractProvider,
            friendsViewContractProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            errorHandlerProvider));
    // Assigned last, because it depends on the presenter provider built just above it.
    this.injector = FriendsFragmentMembersInjector.create(friendsPresenterProvider);
  }

  @Override
  public void inject(FriendsFragment fragment) {
    injector.a(fragment);
  }

  /**
   * Every get() goes back to appComponent; this class holds only the component reference.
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
      // The message string is used for the case where the app component returns null for this
      // dependency.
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
   * Both friendsModule and appComponent are required. build() throws IllegalStateException, naming
   * the missing class.
   */
  public static final class Builder {
    private FriendsModule friendsModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so if both are missing, the error names the
     * module.
     */
    public FriendsComponent build() {
      if (friendsModule == null) {
        throw new IllegalStateException(FriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsComponent(this);
    }

    /**
     * Chainable; returns the same builder.
     */
    public Builder friendsModule(FriendsModule friendsModule) {
      this.friendsModule = dagger.internal.c.a(friendsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = dagger.internal.c.a(appComponent);
      return this;
    }
  }
}
