/*
 * Builds GamePresenter instances for Dagger from one Provider per constructor argument plus a
 * MembersInjector. Each get() creates a fresh presenter from the current provider values and runs
 * member injection on it. Nothing is cached, so every call yields a new presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class GamePresenterFactory implements dagger.internal.Factory<GamePresenter> {
  /**
   * Applied to each new presenter after construction to fill any injected members.
   */
  private final dagger.MembersInjector<GamePresenter> membersInjector;

  private final javax.inject.Provider<GameInfoContract.Model> modelProvider;

  private final javax.inject.Provider<GameInfoContract.View2> rootViewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public GamePresenterFactory(
      dagger.MembersInjector<GamePresenter> membersInjector,
      javax.inject.Provider<GameInfoContract.Model> modelProvider,
      javax.inject.Provider<GameInfoContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, when newInstance calls get() on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GamePresenter get() {
    // Delegates to newInstance, with no scoping or caching of its own.
    return newInstance();
  }

  /**
   * Static entry point that wraps the same seven arguments in a new factory, typed as the Factory
   * interface.
   */
  public static dagger.internal.Factory<GamePresenter> create(
      dagger.MembersInjector<GamePresenter> membersInjector,
      javax.inject.Provider<GameInfoContract.Model> modelProvider,
      javax.inject.Provider<GameInfoContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new GamePresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public GamePresenter newInstance() {
    // Pulls one value from each provider in the order of the presenter's constructor parameters
    // and constructs the presenter. It then hands the presenter to MembersInjectors.injectMembers,
    // which returns the injected instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GamePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }
}
