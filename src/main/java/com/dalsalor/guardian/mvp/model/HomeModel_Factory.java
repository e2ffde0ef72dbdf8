package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Builds a HomeModel2 from three providers, then runs members injection on the new instance.
 */
public final class HomeModel_Factory implements dagger.internal.b_2 {
  private final dagger.a_2<HomeModel2> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public HomeModel_Factory(
      dagger.a_2<HomeModel2> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // in provideInstance.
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
    return provideInstance();
  }

  /**
   * Each call asks every provider again and builds a new model. Injection happens after the
   * constructor, so the constructor cannot rely on injected members.
   */
  public HomeModel2 provideInstance() {
    return MembersInjectors.a(
        membersInjector,
        new HomeModel2(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.b_2<HomeModel2> create(
      dagger.a_2<HomeModel2> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new HomeModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
