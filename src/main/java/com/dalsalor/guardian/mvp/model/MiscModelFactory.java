/*
 * Supplies UserIconModel instances through Dagger's Factory interface. get() constructs a
 * UserIconModel from the repository manager, Gson and Application providers' current values, then
 * applies the members injector for UserIconModel before returning it. create is a static route to
 * the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public  final class MiscModelFactory implements Factory<UserIconModel> {
  private final MembersInjector<UserIconModel> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MiscModelFactory(
      MembersInjector<UserIconModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Without enabled assertions these lines do not reject null, and a null provider fails only
    // inside get().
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
  public UserIconModel get() {
    // Each call returns a newly constructed and injected UserIconModel; none is reused.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserIconModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * The returned factory holds exactly the four arguments passed in.
   */
  public static Factory<UserIconModel> create(
      MembersInjector<UserIconModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MiscModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
