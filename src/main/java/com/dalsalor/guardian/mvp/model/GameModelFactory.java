/*
 * Provides GameModel instances through Dagger's Factory interface. get() constructs a GameModel
 * from the current values of the repository manager, Gson and Application providers. It then lets
 * the members injector fill in injectable members before handing the model back. create wraps the
 * constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameModelFactory implements Factory<GameModel> {
  private final MembersInjector<GameModel> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GameModelFactory(
      MembersInjector<GameModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // With assertions disabled these checks do nothing, and a missing provider is found only when
    // get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GameModel get() {
    // Each call yields a new GameModel; the Application passed here is what its signing methods
    // later use for the context.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * create forwards all four arguments unchanged to the constructor.
   */
  public static Factory<GameModel> create(
      MembersInjector<GameModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GameModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
