/*
 * Creates LoginModel instances for Dagger. provideInstance reads the three providers, constructs a
 * LoginModel, and then runs the members injector on it before returning it. The static create
 * method builds a factory from the same four dependencies.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class LoginModel_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<LoginModel> membersInjector;
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public LoginModel_Factory(
      dagger.MembersInjector<LoginModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // These checks are assert statements, so they only take effect when the JVM runs with
    // assertions enabled.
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
    // get returns Object because the class implements the raw Factory, and each call yields a
    // newly built LoginModel.
    return provideInstance();
  }

  public LoginModel provideInstance() {
    // Construction happens before member injection, so the injector sees a model whose constructor
    // fields are already set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.Factory<LoginModel> create(
      dagger.MembersInjector<LoginModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new LoginModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
