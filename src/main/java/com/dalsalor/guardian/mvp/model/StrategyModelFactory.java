/*
 * Dagger Factory for StrategyModel. On each get() it reads the repository manager, Gson and
 * Application from their providers, passes them to the StrategyModel constructor, applies the
 * members injector and returns the injected model. create wraps construction in a static call.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StrategyModelFactory implements Factory<StrategyModel> {
  private final MembersInjector<StrategyModel> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public StrategyModelFactory(
      MembersInjector<StrategyModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks take effect only with assertions enabled; with them off, a null provider
    // surfaces later in get().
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
  public StrategyModel get() {
    // Each call yields a new StrategyModel, with its dependencies read again from the providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StrategyModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * create forwards its four arguments to the constructor in order.
   */
  public static Factory<StrategyModel> create(
      MembersInjector<StrategyModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new StrategyModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
