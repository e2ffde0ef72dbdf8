package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Factory for LoginModel. It keeps three providers and builds a new model on every request.
 */
public final class LoginModel_Factory implements dagger.internal.b_2 {
  private final dagger.a_2<LoginModel> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public LoginModel_Factory(
      dagger.a_2<LoginModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // These asserts are skipped unless assertions are enabled, so they guard nothing in a normal
    // run.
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
   * Every call returns a new instance. Members injection runs after construction.
   */
  public LoginModel provideInstance() {
    return MembersInjectors.a(
        membersInjector,
        new LoginModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.b_2<LoginModel> create(
      dagger.a_2<LoginModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new LoginModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
