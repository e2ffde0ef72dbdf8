/*
 * Builds RebateRecordModel instances on request. get() constructs a new model from the repository
 * manager, Gson and Application providers and then applies the members injector. Nothing is
 * cached, so each get() yields a separate object. The static create method wraps the constructor
 * with the same four dependencies.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for (@link RebateRecordModel)
 */
public final class RebateRecordModelFactory implements Factory {

  /**
   * Applied to each newly constructed model, so members it sets are not yet available inside the
   * constructor.
   */
  private final MembersInjector<RebateRecordModel> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * With the raw Factory type this returns an Object, and the cast to RebateRecordModel is left to
   * the caller.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public RebateRecordModelFactory(
            MembersInjector<RebateRecordModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    // Checked only under enabled assertions. In a normal run, a null provider is stored and fails
    // later, in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public RebateRecordModel newInstance() {  
    // Each of the three providers is asked once per call, so every model gets whatever the
    // providers hand out at that moment.
    return MembersInjectors.injectMembers(membersInjector, new RebateRecordModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));  
  }

  public static Factory<RebateRecordModel> create(
            MembersInjector<RebateRecordModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new RebateRecordModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);  
  }
}
