/*
 * Wires the dependencies for MyShareActivity. A Builder collects a MyShareModule and an
 * AppComponent, and build() creates the component. Its initialize() chains providers from the
 * AppComponent through the ShareLinkModel and the module's SubmitContract Model and View2
 * bindings, ending at a ReportPresenter. inject() hands the activity to a members injector that
 * pulls the presenter from that chain. The model, Model, View2 and presenter bindings are memoized
 * by DoubleCheck, so one component makes at most one of each, while the AppComponent-backed
 * providers ask the AppComponent again on each get().
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyShareModule;
import com.dalsalor.guardian.di.module.MyShareModuleModelFactory;
import com.dalsalor.guardian.di.module.MyShareModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.ShareLinkModel;
import com.dalsalor.guardian.mvp.model.ShareLinkModelFactory;
import com.dalsalor.guardian.mvp.presenter.ReportPresenter;
import com.dalsalor.guardian.mvp.presenter.ReportPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivityMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each provider field is assigned only in initialize() and never reassigned, so every field is set
 * once the private constructor returns.
 */
public final class DaggerMyShareComponent implements MyShareComponent {
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  /**
   * Supplies the IRepositoryManager from the AppComponent, one of three inputs to the
   * ShareLinkModel factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> extraProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<ShareLinkModel> modelProvider;

  private Provider<SubmitContract.Model> repositoryProvider;

  /**
   * Supplies the SubmitContract.View2 that the MyShareModule provides, which the presenter factory
   * receives as its second provider.
   */
  private Provider<SubmitContract.View2> localRepositoryProvider;

  private Provider<ReportPresenter> presenterProvider;

  private MembersInjector<MyShareActivity> injector;

  private DaggerMyShareComponent(Builder builder) {
    // The assert only runs when the JVM enables assertions; build() always passes its own Builder,
    // so it cannot be null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three must be assigned before the ShareLinkModel factory call, because Java passes
    // each field's current value and a field still null at that point would be handed over as
    // null.
    this.extraProvider = new ExtraProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the ShareLinkModel one lazily created instance per component, and the noOp
    // injector means nothing is injected into it after construction.
    this.modelProvider =
        DoubleCheck.provider(
            ShareLinkModelFactory.create(
                MembersInjectors.<ShareLinkModel>noOp(),
                extraProvider,
                gsonProvider,
                applicationProvider));
    // Depends on modelProvider, so it has to come after it; the first request for the Model also
    // creates the ShareLinkModel.
    this.repositoryProvider =
        DoubleCheck.provider(MyShareModuleModelFactory.create(builder.module, modelProvider));
    this.localRepositoryProvider =
        DoubleCheck.provider(MyShareModuleViewFactory.create(builder.module));
    // These providers are first needed by the presenter factory just below, so they only have to
    // exist before that call.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // The ReportPresenter is built on first request from six providers in this order: Model,
    // View2, RxErrorHandler, Application, ImageLoader, AppManager; DoubleCheck then keeps that one
    // instance for the life of the component.
    this.presenterProvider =
        DoubleCheck.provider(
            ReportPresenter_Factory.create(
                MembersInjectors.<ReportPresenter>noOp(),
                repositoryProvider,
                localRepositoryProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
    // The activity's injector reads from presenterProvider, so because that provider is memoized,
    // repeated inject() calls on one component share a single ReportPresenter.
    this.injector =
        MyShareActivityMembersInjector.create(
            presenterProvider);
  }

  @Override
  public void inject(MyShareActivity activity) {
    // Nothing in the chain is built before the first inject(); this call creates the presenter,
    // Model, View2 and ShareLinkModel as they are first needed.
    injector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build(); calling a setter a second time replaces the
   * earlier value.
   */
  public static final class Builder {
    private MyShareModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public MyShareComponent build() {
      // The module is checked first, so when neither value is set the message names MyShareModule.
      if (module == null) {
        throw new IllegalStateException(MyShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyShareComponent(this);
    }

    public Builder module(MyShareModule module) {
      // A null argument fails here with NullPointerException, before build() is ever reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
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

  private static class ExtraProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtraProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
