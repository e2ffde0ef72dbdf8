/*
 * Builds HomeModel instances on Dagger's behalf. get() passes the values from the repository
 * manager, Gson and Application providers to the HomeModel constructor. It then runs the members
 * injector on the new model and returns it. create is a static wrapper around the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomeModel> {
  private final MembersInjector<HomeModel> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModelFactory(
      MembersInjector<HomeModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks are active only when the JVM runs with assertions enabled.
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
  public HomeModel get() {
    // A new HomeModel is created per call, and the providers are consulted each time.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * create hands its four arguments to the constructor in the same order.
   */
  public static Factory<HomeModel> create(
      MembersInjector<HomeModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
