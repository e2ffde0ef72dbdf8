/*
 * Supplies CommitCommentModel instances to Dagger. get() resolves the three providers, constructs
 * the model from them and runs the members injector over it, and create wraps the constructor.
 * Nothing is cached, so each call returns a separate model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommitCommentModelFactory implements Factory<CommitCommentModel> {
  private final MembersInjector<CommitCommentModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommitCommentModelFactory(
      MembersInjector<CommitCommentModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each assert guards one argument but is skipped unless the VM runs with assertions on, so a
    // null shows up only when get() calls that provider.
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
  public CommitCommentModel get() {
    // The injector runs after construction, on the finished object, and its result is what callers
    // receive.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommitCommentModel(
            managerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CommitCommentModel> create(
      MembersInjector<CommitCommentModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommitCommentModelFactory(
        membersInjector, managerProvider, gsonProvider, applicationProvider);
  }
}
