package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Dagger factory that builds a new HomeGameModel from its three providers on every get() and then
 * runs member injection on it.
 */
public final class HomeGameModelFactory implements dagger.internal.b_2 {
  private final dagger.a_2<HomeGameModel> membersInjector;

  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;

  private final javax.a.a_2<com.google.gson.d> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public HomeGameModelFactory(dagger.a_2<HomeGameModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider, javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // Assertions only run when enabled, so with them off a null provider is stored and only fails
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

  public HomeGameModel getModel() {
    // Each provider is asked for a value on every call, so no instance is shared by this factory
    // itself.
    return MembersInjectors.a(membersInjector, new HomeGameModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.b_2<HomeGameModel> create(dagger.a_2<HomeGameModel> membersInjector, javax.a.a_2<com.jess.arms.c.f> appManagerProvider, javax.a.a_2<com.google.gson.d> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new HomeGameModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
