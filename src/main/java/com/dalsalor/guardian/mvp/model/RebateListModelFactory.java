/*
 * Supplies RebateListModel objects to Dagger. Each get() builds a new model from the three
 * providers and then runs the members injector over it, so no two calls share an instance. The
 * static create method returns a factory wired with the four given dependencies.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for (@link RebateListModel)
 */
public final class RebateListModelFactory implements Factory {

  /**
   * Used by newInstance after the constructor call, to set members that the constructor does not
   * take.
   */
  private final MembersInjector<RebateListModel> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Declared against the raw Factory type, so the caller receives an Object and must cast it to
   * RebateListModel.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public RebateListModelFactory(
            MembersInjector<RebateListModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    // The null checks only take effect when assertions are enabled. Without them, a missing
    // provider is only noticed inside newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public RebateListModel newInstance() {  
    // Every call asks each provider afresh, in the order manager, Gson, Application.
    return MembersInjectors.injectMembers(membersInjector, new RebateListModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));  
  }

  public static Factory<RebateListModel> create(
            MembersInjector<RebateListModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new RebateListModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);  
  }
}
