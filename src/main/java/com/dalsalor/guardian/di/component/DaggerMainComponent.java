/*
 * Supplies MainActivity with a MainPresenter. MainComponentBuilder takes a MainModule and an
 * AppComponent, and build() creates the component, whose initialize links the providers once.
 * Unlike its sibling components, it creates no error-handler adapter, so the presenter factory
 * receives five providers. GeneralModel serves as the model and is exposed through the module as
 * SettingsContract.Model alongside SettingsContract.View. The model, both module bindings and the
 * presenter are DoubleCheck-cached, so each is built on first use and shared within one component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MainModule;
import com.dalsalor.guardian.di.module.MainModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.MainModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.GeneralModel;
import com.dalsalor.guardian.mvp.model.GeneralModel_Factory;
import com.dalsalor.guardian.mvp.presenter.MainPresenter;
import com.dalsalor.guardian.mvp.presenter.MainPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivityInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Forwarding provider over repositoryManager(). Results are not cached here.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> armsConfigProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * A lazily created GeneralModel, reused for this component's lifetime.
   */
  private Provider<GeneralModel> generalModelProvider;

  /**
   * The module's model binding is typed as SettingsContract.Model even though this component
   * serves MainActivity.
   */
  private Provider<SettingsContract.Model> provideGeneralModelProvider;

  /**
   * Cached SettingsContract.View from the module, which is one of the presenter's inputs.
   */
  private Provider<SettingsContract.View> provideGeneralViewProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Each get() on this component returns the same MainPresenter. The activity injector is built
   * over it.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(MainComponentBuilder builder) {
    // Only effective with assertions enabled. Otherwise a null builder fails in initialize on the
    // first field access.
    assert builder != null;
    initialize(builder);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainComponentBuilder builder) {
    // Fields are passed by value into the create() calls below, so each provider is assigned
    // before the factories that use it.
    this.armsConfigProvider = new ArmsConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // noOp skips field injection on GeneralModel after it is built from these three providers.
    this.generalModelProvider =
        DoubleCheck.provider(
            GeneralModel_Factory.create(
                MembersInjectors.<GeneralModel>noOp(),
                armsConfigProvider,
                gsonProvider,
                applicationProvider));
    // Uses the builder's MainModule and the cached GeneralModel provider.
    this.provideGeneralModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideModelFactory.create(builder.mainModule, generalModelProvider));
    this.provideGeneralViewProvider =
        DoubleCheck.provider(MainModule_ProvideViewFactory.create(builder.mainModule));
    // Only these two AppComponent services, plus Application, reach the presenter. No
    // RxErrorHandler provider is created here.
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The five providers go in this order: model, view, Application, image loader, app manager. It
    // is the MainPresenter_Factory.create signature that fixes this order.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                MembersInjectors.<MainPresenter>noOp(),
                provideGeneralModelProvider,
                provideGeneralViewProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.mainActivityMembersInjector = MainActivityInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Uses the injector created in initialize, which draws on the cached presenter provider.
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class MainComponentBuilder {
    private MainModule mainModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MainComponentBuilder() {}

    /**
     * The MainModule is checked first. With nothing set, the exception reads
     * "com.dalsalor.guardian.di.module.MainModule must be set".
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public MainComponentBuilder setMainModule(MainModule mainModule) {
      // Null fails fast with NullPointerException. Repeated calls keep only the last module.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public MainComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // This AppComponent backs all four adapters created in initialize.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter calls one AppComponent accessor on every get(). checkNotNull turns a null result
   * into a NullPointerException at request time.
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
   * Hands the AppComponent's Gson to the GeneralModel factory.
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
   * Reads imageLoader() for the presenter.
   */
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
   * Final adapter, reading appManager() for the presenter.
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
