/*
 * Dagger factory that returns a new CommonModel from each get(). The repository manager, Gson and
 * Application come from their providers, the constructor receives them, and the members injector
 * then processes the object. create offers the same construction through a static call.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommonModelFactory implements Factory<CommonModel> {
  private final MembersInjector<CommonModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonModelFactory(
      MembersInjector<CommonModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions are normally off at run time, so these checks may not execute, and a null
    // provider would then surface at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonModel get() {
    // Whatever the Application provider returns here is the context CommonModel later hands to its
    // signing calls.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommonModel(
            managerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CommonModel> create(
      MembersInjector<CommonModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonModelFactory(
        membersInjector, managerProvider, gsonProvider, applicationProvider);
  }
}
