/*
 * Creates GeneralModel instances for Dagger. Each provideInstance call takes one value from each
 * of the three providers, passes them to the constructor, and then hands the new model to the
 * members injector. The static create method and the constructor take the same four dependencies.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class GeneralModel_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<GeneralModel> membersInjector;
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public GeneralModel_Factory(
      dagger.MembersInjector<GeneralModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled; otherwise a null provider fails later, inside provideInstance.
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
    // Returns a new model on every call; the return type is Object because the class implements
    // the raw Factory.
    return provideInstance();
  }

  public GeneralModel provideInstance() {
    // The constructor runs before member injection, so injected members are set on an already
    // constructed model.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GeneralModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.Factory<GeneralModel> create(
      dagger.MembersInjector<GeneralModel> membersInjector,
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new GeneralModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
