/*
 * Wires the dependencies for NickNameActivity. A Builder gathers a NickNameModule and an
 * AppComponent, and build() runs initialize(), which links AppComponent-backed providers into a
 * NicknameEditModel, then the module's CommandContract Model and View bindings, then a
 * NickNamePresenter. inject() passes the activity to a members injector that reads the presenter
 * provider. The model, Model, View and presenter are memoized by DoubleCheck, one per component,
 * whereas the AppComponent-backed providers query the AppComponent on each get().
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.NickNameModule;
import com.dalsalor.guardian.di.module.NickNameModuleModelFactory;
import com.dalsalor.guardian.di.module.NickNameModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.dalsalor.guardian.mvp.model.NicknameEditModel;
import com.dalsalor.guardian.mvp.model.NicknameEditModelFactory;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivityMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * All provider fields are written once, in initialize(), before the constructor returns, and
 * nothing reassigns them afterwards.
 */
public final class DaggerNickNameComponent implements NickNameComponent {
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  /**
   * Supplies the IRepositoryManager from the AppComponent as one of three inputs to the
   * NicknameEditModel factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> extraProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<NicknameEditModel> modelProvider;

  private Provider<CommandContract.Model> repositoryProvider;

  /**
   * Supplies the CommandContract.View provided by the NickNameModule, used as the presenter
   * factory's second provider.
   */
  private Provider<CommandContract.View> localRepositoryProvider;

  private Provider<NickNamePresenter> presenterProvider;

  private MembersInjector<NickNameActivity> injector;

  private DaggerNickNameComponent(Builder builder) {
    // Active only when assertions are enabled; build() is the sole caller and passes itself, so
    // null never arrives.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These must be assigned before the NicknameEditModel factory call, since Java passes each
    // field's current value and a not-yet-assigned field would go in as null.
    this.extraProvider = new ExtraProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // One NicknameEditModel per component, created on first request; the noOp injector performs no
    // member injection on it.
    this.modelProvider =
        DoubleCheck.provider(
            NicknameEditModelFactory.create(
                MembersInjectors.<NicknameEditModel>noOp(),
                extraProvider,
                gsonProvider,
                applicationProvider));
    // Built from modelProvider, so ordering matters; the first Model request also creates the
    // NicknameEditModel.
    this.repositoryProvider =
        DoubleCheck.provider(NickNameModuleModelFactory.create(builder.module, modelProvider));
    // The View binding depends only on the module and is kept as one instance per component.
    this.localRepositoryProvider =
        DoubleCheck.provider(NickNameModuleViewFactory.create(builder.module));
    // Needed only by the presenter factory below, so they simply have to be assigned before it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // NickNamePresenter is built on first request from six providers in this order: Model, View,
    // RxErrorHandler, Application, ImageLoader, AppManager, and stays cached for this component.
    this.presenterProvider =
        DoubleCheck.provider(
            NickNamePresenterFactory.create(
                MembersInjectors.<NickNamePresenter>noOp(),
                repositoryProvider,
                localRepositoryProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
    // The activity injector pulls from presenterProvider; because that provider is memoized,
    // repeated inject() calls share one NickNamePresenter.
    this.injector =
        NickNameActivityMembersInjector.create(
            presenterProvider);
  }

  @Override
  public void inject(NickNameActivity activity) {
    // The first inject() builds the presenter and, in turn, the Model, View and NicknameEditModel;
    // later calls reuse them.
    injector.injectMembers(activity);
  }

  /**
   * Both setters are required before build(); setting a value twice keeps only the last one.
   */
  public static final class Builder {
    private NickNameModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public NickNameComponent build() {
      // Tested before the AppComponent, so with both missing the message names NickNameModule.
      if (module == null) {
        throw new IllegalStateException(NickNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNickNameComponent(this);
    }

    public Builder module(NickNameModule module) {
      // A null module fails at once with NullPointerException rather than in build().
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
