/*
 * Creates ShareModel instances for Dagger. provideInstance takes the repository manager, Gson and
 * Application from their providers, constructs a ShareModel, and then runs the members injector on
 * it. The static create method is the same as calling the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class ShareModel_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ShareModel> membersInjector;
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public ShareModel_Factory(
      dagger.MembersInjector<ShareModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // These checks are assert statements, so they reject a null dependency only when assertions
    // are enabled.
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
    // get returns Object because the class implements the raw Factory, and each call produces a
    // new ShareModel.
    return provideInstance();
  }

  public ShareModel provideInstance() {
    // The model is fully constructed before member injection, and the providers are queried again
    // on every call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShareModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.Factory<ShareModel> create(
      dagger.MembersInjector<ShareModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ShareModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
