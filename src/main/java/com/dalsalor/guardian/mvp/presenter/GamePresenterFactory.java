package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Creates GamePresenter by calling its constructor with the six provided values, then runs the
 * members injector on the new instance.
 */
public final class GamePresenterFactory implements dagger.internal.b_2<GamePresenter> {
  private final dagger.a_2<GamePresenter> membersInjector;

  private final javax.a.a_2<GameInfoContract.Model> modelProvider;

  private final javax.a.a_2<GameInfoContract.View2> rootViewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<ImageLoader> imageLoaderProvider;

  private final javax.a.a_2<com.jess.arms.c.c> appManagerProvider;

  public GamePresenterFactory(
      dagger.a_2<GamePresenter> membersInjector,
      javax.a.a_2<GameInfoContract.Model> modelProvider,
      javax.a.a_2<GameInfoContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider goes unnoticed
    // until get() is called.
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
    // Each call builds a new presenter, so this factory does no caching of its own.
    return newInstance();
  }

  public static dagger.internal.b_2<GamePresenter> create(
      dagger.a_2<GamePresenter> membersInjector,
      javax.a.a_2<GameInfoContract.Model> modelProvider,
      javax.a.a_2<GameInfoContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
    return new GamePresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Provider values are fetched in constructor-argument order; the members injector runs after
   * construction, so injected members are set after the constructor has run.
   */
  public GamePresenter newInstance() {
    return MembersInjectors.a(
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
