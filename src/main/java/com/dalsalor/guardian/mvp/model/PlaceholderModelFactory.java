/*
 * Creates PlaceholderModel objects for Dagger. get() reads the repository manager, Gson and
 * Application providers, builds a PlaceholderModel from those values, runs the members injector
 * over it and returns that object. create is a static form of the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PlaceholderModelFactory implements Factory<PlaceholderModel> {
  private final MembersInjector<PlaceholderModel> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PlaceholderModelFactory(
      MembersInjector<PlaceholderModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each assert checks one argument, but only when assertions are enabled; otherwise a null is
    // stored and fails at the first get().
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
  public PlaceholderModel get() {
    // No caching: each get() builds and injects a separate PlaceholderModel from fresh provider
    // values.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlaceholderModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * create passes the injector and the three providers straight to the constructor.
   */
  public static Factory<PlaceholderModel> create(
      MembersInjector<PlaceholderModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PlaceholderModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
