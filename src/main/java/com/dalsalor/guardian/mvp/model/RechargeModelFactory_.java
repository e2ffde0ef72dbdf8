/*
 * Creates RechargeModel objects for Dagger. Each get() runs the RechargeModel constructor with
 * values from the repository manager, Gson and Application providers, then passes the result
 * through the members injector. No instance is retained between calls. The static create method is
 * a thin wrapper over the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for (@link RechargeModel)
 */
public final class RechargeModelFactory_ implements Factory {

  /**
   * Used on every new RechargeModel after its constructor returns.
   */
  private final MembersInjector<RechargeModel> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Returns Object because of the raw Factory type, so callers must cast the result to
   * RechargeModel.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public RechargeModelFactory_(
            MembersInjector<RechargeModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    // Enforced only when assertions are turned on. Without them, a null would first show up as a
    // failure inside newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public RechargeModel newInstance() {  
    // Each provider is queried anew on every call, so sharing of Gson or Application between
    // models depends on the providers alone.
    return MembersInjectors.injectMembers(membersInjector, new RechargeModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));  
  }

  public static Factory<RechargeModel> create(
            MembersInjector<RechargeModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new RechargeModelFactory_(membersInjector, appManagerProvider, gsonProvider, applicationProvider);  
  }
}
