/*
 * Creates GiftModel objects for Dagger. A get() call takes one value from each of the three
 * providers, builds a GiftModel with them, runs the members injector over it, and returns that
 * same object. create is a static alternative to calling the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GiftModelFactory implements Factory<GiftModel> {
  private final MembersInjector<GiftModel> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GiftModelFactory(
      MembersInjector<GiftModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These assert statements only check arguments when assertions are switched on at run time.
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
  public GiftModel get() {
    // No instance is kept: every get() constructs and injects a new GiftModel.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GiftModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * The four arguments go to the constructor in the order given.
   */
  public static Factory<GiftModel> create(
      MembersInjector<GiftModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GiftModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
