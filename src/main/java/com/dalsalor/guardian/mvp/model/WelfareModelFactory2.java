/*
 * Dagger factory for WelfareModel2. get() fetches the repository manager, Gson and Application
 * from their providers, builds the model and runs the members injector on it, returning a new
 * instance each time. create is a static shortcut to the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WelfareModelFactory2 implements Factory<WelfareModel2> {
  private final MembersInjector<WelfareModel2> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WelfareModelFactory2(
      MembersInjector<WelfareModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts execute only when assertions are switched on; without them, a null provider is
    // first noticed when get() calls it.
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
  public WelfareModel2 get() {
    // Member injection follows construction, and the injector's return value is the model handed
    // out.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WelfareModel2(
            managerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<WelfareModel2> create(
      MembersInjector<WelfareModel2> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WelfareModelFactory2(
        membersInjector, managerProvider, gsonProvider, applicationProvider);
  }
}
