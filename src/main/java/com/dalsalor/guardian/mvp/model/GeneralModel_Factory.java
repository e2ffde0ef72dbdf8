package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Factory for GeneralModel. Providers are held and queried again on each build.
 */
public final class GeneralModel_Factory implements dagger.internal.b_2 {
  private final dagger.a_2<GeneralModel> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public GeneralModel_Factory(
      dagger.a_2<GeneralModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // Only checked when assertions are enabled. In a normal run a null provider fails later, in
    // provideInstance.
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
   * Builds a new GeneralModel, then runs members injection on it, so injected members are not yet
   * set during the constructor.
   */
  public GeneralModel provideInstance() {
    return MembersInjectors.a(
        membersInjector,
        new GeneralModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.b_2<GeneralModel> create(
      dagger.a_2<GeneralModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new GeneralModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
