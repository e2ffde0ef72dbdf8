/*
 * Hands out RechargeRecordModel instances to Dagger. get() delegates to newInstance, which
 * constructs a model from the three providers and then runs the members injector on it. Every call
 * yields a distinct object, since nothing is cached. The static create method builds the factory
 * from the same four dependencies.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for (@link RechargeRecordModel)
 */
public final class RechargeRecordModelFactory implements Factory {

  /**
   * Applied to each model after construction, covering members the constructor does not receive.
   */
  private final MembersInjector<RechargeRecordModel> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * The raw Factory signature yields an Object, so a cast to RechargeRecordModel is needed at the
   * call site.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public RechargeRecordModelFactory(
            MembersInjector<RechargeRecordModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    // With assertions off, which is the usual runtime default, these lines check nothing and a
    // null provider only fails in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public RechargeRecordModel newInstance() {  
    // Asks the manager, Gson and Application providers in that order, once for each model built.
    return MembersInjectors.injectMembers(membersInjector, new RechargeRecordModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));  
  }

  public static Factory<RechargeRecordModel> create(
            MembersInjector<RechargeRecordModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new RechargeRecordModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);  
  }
}
