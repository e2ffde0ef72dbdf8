/*
 * Wires a StrategyPresenter into a GameStrategyFragment, drawing application-wide objects from an
 * AppComponent and the model and view from a GameStrategyModule. A caller gets a Builder, sets
 * both inputs, then calls build(); the constructor runs initialize, which only chains providers
 * together and creates nothing yet. Model, view and presenter are made on the first get() of their
 * DoubleCheck wrapper and then reused for the life of this component. The nested adapter classes
 * forward each get() to the AppComponent afresh and turn a null result into an exception.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameStrategyModule;
import com.dalsalor.guardian.di.module.GameStrategyModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.GameStrategyModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.mvp.model.StrategyModel;
import com.dalsalor.guardian.mvp.model.StrategyModelFactory;
import com.dalsalor.guardian.mvp.presenter.StrategyPresenter;
import com.dalsalor.guardian.mvp.presenter.StrategyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameStrategyComponent implements GameStrategyComponent2 {
  /**
   * Despite its name this holds the adapter that reads repositoryManager() from the AppComponent;
   * it and the next two are not memoized.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> cacheProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * modelProvider yields the concrete StrategyModel, while modelProvider2 runs it through the
   * module so the presenter receives the contract type.
   */
  private Provider<StrategyModel> modelProvider;
  private Provider<StrategyContract.Model> modelProvider2;
  private Provider<StrategyContract.View2> viewProvider;
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  /**
   * Memoized, so every get() after the first returns the same StrategyPresenter.
   */
  private Provider<StrategyPresenter> strategyPresenterProvider;
  private MembersInjector<GameStrategyFragment> gameStrategyFragmentMembersInjector;

  /**
   * Reached only from Builder.build(), which has already rejected missing inputs; the assert
   * itself runs only when assertions are enabled.
   */
  private GameStrategyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: each factory call captures a field's current value, so
   * a provider must be set before the factory that uses it, or that factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The three adapters come first because StrategyModelFactory takes all of them.
    this.cacheProvider = new com_jess_arms_di_component_AppComponent_cache(builder.appComponent);


    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);


    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // The no-op injector means nothing is field-injected into the model after it is built;
    // DoubleCheck keeps one model for this component.
    this.modelProvider = DoubleCheck.provider(StrategyModelFactory.create(MembersInjectors.<StrategyModel>noOp(), cacheProvider, gsonProvider, applicationProvider));


    // Depends on modelProvider, so it must follow that line.
    this.modelProvider2 = DoubleCheck.provider(GameStrategyModule_ProvideModelFactory.create(builder.gameStrategyModule, modelProvider));


    // The view comes from the module alone and needs no other provider.
    this.viewProvider = DoubleCheck.provider(GameStrategyModule_ProvideViewFactory.create(builder.gameStrategyModule));


    // This adapter and the next two are used only by the presenter, so they may follow the model
    // and view.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);


    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);


    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Receives the contract model and view rather than StrategyModel itself, plus four
    // AppComponent objects.
    this.strategyPresenterProvider = DoubleCheck.provider(StrategyPresenterFactory.create(MembersInjectors.<StrategyPresenter>noOp(), modelProvider2, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    // Built last because it needs the finished presenter provider, which is the only provider
    // handed to the injector.
    this.gameStrategyFragmentMembersInjector = GameStrategyFragmentMembersInjector.create(strategyPresenterProvider);
  }

  /**
   * Any presenter the injector obtains comes from the memoized provider, so fragments injected
   * through one component share it.
   */
  @Override
  public void inject(GameStrategyFragment fragment) {
    gameStrategyFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once, and calling a setter twice
   * keeps the last value.
   */
  public static final class Builder {
    private GameStrategyModule gameStrategyModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so when both are missing the message names
     * the module.
     */
    public GameStrategyComponent2 build() {
      if (gameStrategyModule == null) {
        throw new IllegalStateException(GameStrategyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GameStrategyComponent(this);
    }

    public Builder setGameStrategyModule(GameStrategyModule gameStrategyModule) {
      this.gameStrategyModule = Preconditions.checkNotNull(gameStrategyModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to application() on every get() with no caching; a null result throws
   * NullPointerException with the given message instead of reaching a factory.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards repositoryManager(); this is the first dependency StrategyModelFactory receives.
   */
  private static class com_jess_arms_di_component_AppComponent_cache implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_cache(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the other adapters: no caching, and null from rxErrorHandler() throws.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
