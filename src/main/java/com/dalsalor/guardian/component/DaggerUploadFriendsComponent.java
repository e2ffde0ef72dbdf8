/*
 * Wires the dependencies of UploadFriendsActivity from an UploadFriendsModule and an AppComponent
 * supplied through the Builder. Six shared services are forwarded from the AppComponent, with no
 * caching. The concrete UploadFriendsModel, the FriendPublishContract model and view objects, and
 * the UploadFriendsPresenter are each wrapped in DoubleCheck and created lazily at most once per
 * component. inject() runs the activity's members injector, which reads from the cached presenter
 * provider, so every activity injected by one component receives the same presenter.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.UploadFriendsModule;
import com.dalsalor.guardian.di.module.UploadFriendsModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.UploadFriendsModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.FriendPublishContract;
import com.dalsalor.guardian.mvp.model.UploadFriendsModel;
import com.dalsalor.guardian.mvp.model.UploadFriendsModelFactory;
import com.dalsalor.guardian.mvp.presenter.UploadFriendsPresenter;
import com.dalsalor.guardian.mvp.presenter.UploadFriendsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivityMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class DaggerUploadFriendsComponent implements UploadFriendsActivityInjector {
  // Forwards AppComponent.repositoryManager(); only the model factory receives it.
  private Provider<com.jess.arms.integration.IRepositoryManager> appUtils;

  private Provider<Application> application;

  // FriendPublishContract model object, built by the module from the cached UploadFriendsModel.
  private Provider<FriendPublishContract.FriendPublishModel> modelContract;

  // FriendPublishContract view object, built by the module with no further inputs.
  private Provider<FriendPublishContract.FriendPublishView> viewContract;

  // Concrete model, kept after its first creation and shared with the model contract provider.
  private Provider<UploadFriendsModel> model;

  private Provider<com.google.gson.Gson> gson;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  // The presenter is created on the first get() and then returned for every later call on this
  // component.
  private Provider<UploadFriendsPresenter> presenter;

  // Members injector for UploadFriendsActivity, built on the presenter provider.
  private MembersInjector<UploadFriendsActivity> injector;

  private DaggerUploadFriendsComponent(Builder builder) {
    // Checked only when assertions are enabled; the private constructor is called here only from
    // build(), which passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each factory stores the provider references it receives at creation time, so assigning a
  // provider after a factory that needs it would leave that factory with null. No model, contract
  // object or presenter is created yet; that happens on the first inject().
  private void initialize(final Builder builder) {

    this.appUtils = new AppUtilsProvider(builder.appComponent);
    
    this.gson = new GsonProvider(builder.appComponent);
    
    this.application = new ApplicationProvider(builder.appComponent);
    
    // The model is built with a no-op members injector and wrapped so that later get() calls
    // return the first instance.
    this.model =
        DoubleCheck.provider(
            UploadFriendsModelFactory.create(
                MembersInjectors.noOp(),
                appUtils,
                gson,
                application));
    
    this.modelContract =
        DoubleCheck.provider(
            UploadFriendsModule_ProvideModelFactory.create(builder.module, model));
    
    this.viewContract =
        DoubleCheck.provider(
            UploadFriendsModule_ProvideViewFactory.create(builder.module));
    
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    
    this.appManager = new AppManagerProvider(builder.appComponent);
    
    // The presenter depends on the contract providers instead of UploadFriendsModel directly,
    // along with the error handler, Application, image loader and app manager.
    this.presenter =
        DoubleCheck.provider(
            UploadFriendsPresenterFactory.create(
                MembersInjectors.noOp(),
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appManager));
    
    // Assigned last, because it needs the finished presenter provider.
    this.injector = UploadFriendsActivityMembersInjector.create(presenter);
  }

  // The first call on a new component creates the whole chain from model to presenter; repeat
  // calls reuse those objects.
  @Override
  public void inject(UploadFriendsActivity activity) {
    injector.injectMembers(activity);
  }

  // Bridges AppComponent.repositoryManager() to a Provider. The accessor is called on every get(),
  // and a null result becomes a NullPointerException carrying the given message.
  private static class AppUtilsProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppUtilsProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  // Both the module and the AppComponent must be supplied before build(); setters return the
  // builder for chaining, and a repeated set replaces the value.
  public static final class Builder {
    private UploadFriendsModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is validated before the AppComponent, so that is the one reported when both are
     * absent. Every call produces a separate component, and nothing is shared between them.
     */
    public UploadFriendsActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(UploadFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadFriendsComponent(this);
    }

    public Builder setModule(UploadFriendsModule module) {
      // Rejects null at once with NullPointerException; build() therefore only sees null when this
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
