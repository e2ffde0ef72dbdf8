/*
 * Builds HomeGameModel instances for the injector. The constructor keeps four providers. Each
 * get() or getModel() call takes a repository manager, Gson and Application from them, constructs
 * a new model and runs the members injector on it. That Application is what getGameAccount later
 * needs for signing.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class HomeGameModelFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<HomeGameModel> membersInjector;

  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public HomeGameModelFactory(dagger.MembersInjector<HomeGameModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // These asserts are active only when Java assertions are enabled. Otherwise a null provider
    // surfaces as a NullPointerException in getModel().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * This method returns Object because the class implements the raw Factory interface. It simply
   * calls getModel().
   */
  @Override
  public Object get() {
    return getModel();
  }

  public HomeGameModel getModel() {
    return MembersInjectors.injectMembers(membersInjector, new HomeGameModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * This static entry point just calls the constructor. The raw factory is handed out as
   * Factory<HomeGameModel> through an unchecked conversion.
   */
  public static dagger.internal.Factory<HomeGameModel> create(dagger.MembersInjector<HomeGameModel> membersInjector, javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new HomeGameModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
