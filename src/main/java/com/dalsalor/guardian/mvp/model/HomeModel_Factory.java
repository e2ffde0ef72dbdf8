/*
 * Creates HomeModel2 instances for Dagger. provideInstance pulls the repository manager, Gson and
 * Application from their providers, builds a HomeModel2 with them, and then passes it through the
 * members injector. The static create method is the same as calling the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class HomeModel_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<HomeModel2> membersInjector;
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public HomeModel_Factory(
      dagger.MembersInjector<HomeModel2> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Because these checks are assert statements, a null argument is caught here only when
    // assertions are enabled.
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
    // get returns Object because the class implements the raw Factory, and each call builds a new
    // HomeModel2.
    return provideInstance();
  }

  public HomeModel2 provideInstance() {
    // The providers are queried on every call, so each model gets whatever values they hand out at
    // that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeModel2(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.Factory<HomeModel2> create(
      dagger.MembersInjector<HomeModel2> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new HomeModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
