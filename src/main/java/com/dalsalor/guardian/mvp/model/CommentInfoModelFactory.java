/*
 * Dagger factory for CommentInfoModel: each get() reads the repository manager, Gson and
 * Application from their providers, builds a new model and passes it through the members injector
 * before returning it. The static create method just wraps the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommentInfoModelFactory implements Factory<CommentInfoModel> {
  private final MembersInjector<CommentInfoModel> membersInjector;

  private final Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentInfoModelFactory(
      MembersInjector<CommentInfoModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The assertions fire only when assertions are enabled at run time, so in a normal run a null
    // provider is caught no earlier than the first get().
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
  public CommentInfoModel get() {
    // The providers are queried on every call, so whether dependencies are shared between models
    // is decided by the providers, not by this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentInfoModel(
            managerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<CommentInfoModel> create(
      MembersInjector<CommentInfoModel> membersInjector,
      Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommentInfoModelFactory(
        membersInjector, managerProvider, gsonProvider, applicationProvider);
  }
}
