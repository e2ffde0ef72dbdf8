package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Dagger factory that builds a new GameFollowModel from its providers on each get() and then runs
 * member injection on it.
 */
public final class GameFollowModelFactory implements dagger.internal.b_2 {
  private final dagger.a_2<GameFollowModel> membersInjector;

  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;

  private final javax.a.a_2<com.google.gson.d> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public GameFollowModelFactory(dagger.a_2<GameFollowModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider, javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // Assertions only run when enabled; with them off a null provider is stored and only fails
    // later in getModel().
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
  public Object get() {
    return getModel();
  }

  public GameFollowModel getModel() {
    // Every call creates a fresh model and asks each provider again.
    return MembersInjectors.a(membersInjector, new GameFollowModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.b_2<GameFollowModel> create(dagger.a_2<GameFollowModel> membersInjector, javax.a.a_2<com.jess.arms.c.f> appManagerProvider, javax.a.a_2<com.google.gson.d> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new GameFollowModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
