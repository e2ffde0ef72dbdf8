/*
 * Wires together the objects that KaiFuFragment needs. A builder collects a KaiFuModule and an
 * AppComponent, and the private constructor then runs initialize, which links the providers in
 * dependency order. The AppComponent supplies the repository manager, Gson, Application, error
 * handler, image loader and app manager, and the module supplies the contract model and view. The
 * OpenServerModel, the module's model and view, and the OpenServerPresenter are each wrapped in
 * DoubleCheck. Each is therefore created on its first get() and reused for the life of this
 * component, and inject hands the fragment to an injector built over that presenter provider.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.KaiFuModule;
import com.dalsalor.guardian.di.module.KaiFuModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.KaiFuModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.OpenServerModel;
import com.dalsalor.guardian.mvp.model.OpenServerModel_Factory;
import com.dalsalor.guardian.mvp.presenter.OpenServerPresenter;
import com.dalsalor.guardian.mvp.presenter.OpenServerPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragment;
import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerKaiFuComponent implements com.dalsalor.guardian.component.KaiFuComponent2 {
  /**
   * Adapter over AppComponent.repositoryManager(). It caches nothing itself, so every get() asks
   * the AppComponent again.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> armsConfigProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * This is the cached OpenServerModel, built from the repository manager, Gson and Application
   * providers.
   */
  private Provider<OpenServerModel> openServerModelProvider;

  /**
   * This is the module's model binding, exposed as OpenServerContract.Model and cached so that
   * every consumer in this component receives one instance.
   */
  private Provider<OpenServerContract.Model> provideOpenServerModelProvider;

  /**
   * The view is typed as OpenServerContract.View2, not View. The presenter factory below receives
   * this provider.
   */
  private Provider<OpenServerContract.View2> provideOpenServerViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * The only provider the fragment injector depends on. DoubleCheck makes each get() on this
   * component return the same presenter.
   */
  private Provider<OpenServerPresenter> openServerPresenterProvider;

  private MembersInjector<KaiFuFragment> kaiFuFragmentMembersInjector;

  private DaggerKaiFuComponent(KaiFuComponentBuilder builder) {
    // The assert only fires when assertions are enabled. Otherwise a null builder fails in
    // initialize as soon as builder.appComponent is read.
    assert builder != null;
    initialize(builder);
  }

  public static KaiFuComponentBuilder builder() {
    return new KaiFuComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final KaiFuComponentBuilder builder) {
    // Order matters here: each create(...) call below receives the current value of these fields.
    // A provider must therefore be assigned before any factory that uses it, or that factory would
    // capture null.
    this.armsConfigProvider = new ArmsConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // noOp means no field injection runs on the model after it is constructed. The factory gets
    // its three dependencies through these providers.
    this.openServerModelProvider =
        DoubleCheck.provider(
            OpenServerModel_Factory.create(
                MembersInjectors.<OpenServerModel>noOp(),
                armsConfigProvider,
                gsonProvider,
                applicationProvider));
    // Passes the builder's module instance, so module state set before build() is the state used
    // here.
    this.provideOpenServerModelProvider =
        DoubleCheck.provider(
            KaiFuModule_ProvideModelFactory.create(builder.kaiFuModule, openServerModelProvider));
    this.provideOpenServerViewProvider =
        DoubleCheck.provider(KaiFuModule_ProvideViewFactory.create(builder.kaiFuModule));
    // These three adapters feed only the presenter, so they are created just before its factory.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The factory takes its providers in this fixed order: contract model, view, error handler,
    // Application, image loader, app manager.
    this.openServerPresenterProvider =
        DoubleCheck.provider(
            OpenServerPresenter_Factory.create(
                MembersInjectors.<OpenServerPresenter>noOp(),
                provideOpenServerModelProvider,
                provideOpenServerViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.kaiFuFragmentMembersInjector =
        KaiFuFragmentMembersInjector.create(openServerPresenterProvider);
  }

  @Override
  public void inject(KaiFuFragment fragment) {
    // Every call goes through the single injector made in initialize, which is backed by the
    // cached presenter provider.
    kaiFuFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class KaiFuComponentBuilder {
    private KaiFuModule kaiFuModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private KaiFuComponentBuilder() {}

    /**
     * The module is checked before the AppComponent. If both are missing, the message reads
     * "com.dalsalor.guardian.di.module.KaiFuModule must be set".
     */
    public com.dalsalor.guardian.component.KaiFuComponent2 build() {
      if (kaiFuModule == null) {
        throw new IllegalStateException(KaiFuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKaiFuComponent(this);
    }

    public KaiFuComponentBuilder setKaiFuModule(KaiFuModule kaiFuModule) {
      // A null argument throws NullPointerException here, so build() sees null only when the
      // setter was never called. Calling it twice keeps the last module.
      this.kaiFuModule = Preconditions.checkNotNull(kaiFuModule);
      return this;
    }

    public KaiFuComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below forwards get() to one AppComponent accessor. If that accessor returns null,
   * checkNotNull throws NullPointerException with this message at the time of the get() call, not
   * at build().
   */
  private static class ArmsConfigProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ArmsConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's Gson instance to the model factory.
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
   * The RxErrorHandler is read only by the presenter factory.
   */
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

  /**
   * Same forwarding pattern, reading appManager().
   */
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
