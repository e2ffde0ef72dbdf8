package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Builds a ShareModel from its three providers and then applies members injection.
 */
public final class ShareModel_Factory implements dagger.internal.b_2 {
  private final dagger.a_2<ShareModel> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public ShareModel_Factory(
      dagger.a_2<ShareModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // These checks only take effect when assertions are enabled at run time.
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
   * A new ShareModel is built on every call, and the providers are queried each time.
   */
  public ShareModel provideInstance() {
    return MembersInjectors.a(
        membersInjector,
        new ShareModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.b_2<ShareModel> create(
      dagger.a_2<ShareModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new ShareModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
