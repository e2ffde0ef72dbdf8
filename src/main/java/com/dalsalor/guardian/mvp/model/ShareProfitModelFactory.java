/*
 * Supplies ShareProfitModel instances to the dependency graph. Each get() pulls an
 * IRepositoryManager, a Gson and the Application from their providers, constructs a new model with
 * them, hands it to the members injector and returns the injector's result. create is a static
 * route to the same constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory that builds a ShareProfitModel from three providers and then injects its members.
 */
public final class ShareProfitModelFactory implements Factory<ShareProfitModel> {
  /**
   * Runs after construction, so any member injection it performs sees the constructor arguments
   * already set.
   */
  private final MembersInjector<ShareProfitModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShareProfitModelFactory(
      MembersInjector<ShareProfitModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored here
    // and fails with a NullPointerException on the first get().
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
  public ShareProfitModel get() {
    // Each call gives a new ShareProfitModel; nothing is cached.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShareProfitModel(
            managerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ShareProfitModel> create(
      MembersInjector<ShareProfitModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShareProfitModelFactory(
        membersInjector, managerProvider, gsonProvider, applicationProvider);
  }
}
