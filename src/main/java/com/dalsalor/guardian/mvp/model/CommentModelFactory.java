/*
 * Builds CommentModel instances for Dagger. Each get() reads the repository manager, Gson and
 * Application from their providers, constructs a new model, then runs the members injector on it
 * before returning it. The static create method only wraps the four arguments in a new factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommentModelFactory implements Factory<CommentModel> {
  private final MembersInjector<CommentModel> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentModelFactory(
      MembersInjector<CommentModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later, at the first get().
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
  public CommentModel get() {
    // Every call builds a new CommentModel from fresh provider reads; nothing is cached in this
    // factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * create passes its arguments to the constructor in the same order.
   */
  public static Factory<CommentModel> create(
      MembersInjector<CommentModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommentModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
