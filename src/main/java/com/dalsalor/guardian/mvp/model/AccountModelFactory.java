/*
 * Creates AccountModel for Dagger: get() asks each provider for its value, passes the values to
 * the constructor, then hands the new object to the members injector and returns what that yields.
 * Every get() builds a fresh model, and create is only a static route to the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
  private final MembersInjector<AccountModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AccountModelFactory(
      MembersInjector<AccountModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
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
  public AccountModel get() {
    // The model is fully constructed before the injector fills any injected members, so the
    // constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountModel(
            managerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<AccountModel> create(
      MembersInjector<AccountModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AccountModelFactory(
        membersInjector, managerProvider, gsonProvider, applicationProvider);
  }
}
