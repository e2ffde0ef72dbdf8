/*
 * Creates MessageModel instances for Dagger. Each provideInstance call gets the repository
 * manager, Gson and Application from their providers, constructs a MessageModel, and then passes
 * it to the members injector. The static create method wraps the same four dependencies in a new
 * factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class MessageModel_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MessageModel> membersInjector;
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public MessageModel_Factory(
      dagger.MembersInjector<MessageModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // These are assert statements, so a null dependency is rejected here only when assertions are
    // enabled.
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
  public Object get() {
    // get returns Object because the class implements the raw Factory, and each call builds a new
    // MessageModel.
    return provideInstance();
  }

  public MessageModel provideInstance() {
    // The order is fixed: the constructor takes the provider values first, then member injection
    // runs on the result.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessageModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.Factory<MessageModel> create(
      dagger.MembersInjector<MessageModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MessageModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
