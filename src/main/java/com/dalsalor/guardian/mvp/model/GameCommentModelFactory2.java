/*
 * Builds GameCommentModel3 objects when Dagger asks for them. get() reads the repository manager,
 * Gson and Application providers, calls the model constructor, then applies the members injector
 * and returns its result. A new model comes back from every call, and create is a static
 * alternative to the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameCommentModelFactory2 implements Factory<GameCommentModel3> {
  private final MembersInjector<GameCommentModel3> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GameCommentModelFactory2(
      MembersInjector<GameCommentModel3> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The null checks depend on assertions being enabled; when they are off, a null provider fails
    // only inside get().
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
  public GameCommentModel3 get() {
    // The injector receives the already built model, so anything it sets is unavailable to the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameCommentModel3(
            managerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<GameCommentModel3> create(
      MembersInjector<GameCommentModel3> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GameCommentModelFactory2(
        membersInjector, managerProvider, gsonProvider, applicationProvider);
  }
}
