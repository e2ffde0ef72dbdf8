/*
 * Creates ForumModel3 instances for the injector. Its four providers are stored once in the
 * constructor. Each get() or getModel() call takes a repository manager, Gson and Application from
 * them, constructs a new model and passes it through the members injector before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class ForumModelFactory3 implements dagger.internal.Factory {
  private final dagger.MembersInjector<ForumModel3> membersInjector;

  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ForumModelFactory3(dagger.MembersInjector<ForumModel3> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // An assert only runs when Java assertions are on. Without them a null provider is stored here
    // and the failure moves to the first getModel() call.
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
   * Because the class implements the raw Factory type, the return type here is Object. It forwards
   * to getModel().
   */
  @Override
  public Object get() {
    return getModel();
  }

  public ForumModel3 getModel() {
    return MembersInjectors.injectMembers(membersInjector, new ForumModel3(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * This static factory method only calls the constructor. Returning the raw instance as
   * Factory<ForumModel3> is an unchecked conversion.
   */
  public static dagger.internal.Factory<ForumModel3> create(dagger.MembersInjector<ForumModel3> membersInjector, javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new ForumModelFactory3(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
