/*
 * Produces GoodsDetailModel instances on demand. get() builds a new one from the repository
 * manager, Gson and Application providers, then applies the members injector. No instance is kept,
 * so every call returns a separate object. The static create method returns this factory wired
 * with the four given dependencies.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for (@link GoodsDetailModel)
 */
public final class RechargeModelFactory implements Factory {

  /**
   * Typed for GoodsDetailModel, and run over each model right after it is constructed.
   */
  private final MembersInjector<GoodsDetailModel> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Because Factory is used raw, this returns an Object, and the caller casts it to
   * GoodsDetailModel.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public RechargeModelFactory(
            MembersInjector<GoodsDetailModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    // These asserts only fire with assertions enabled. Otherwise a null provider is kept and
    // throws once newInstance calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public GoodsDetailModel newInstance() {  
    // Providers are read once per call, in constructor parameter order, so a fresh
    // GoodsDetailModel receives their current values.
    return MembersInjectors.injectMembers(membersInjector, new GoodsDetailModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));  
  }

  public static Factory<GoodsDetailModel> create(
            MembersInjector<GoodsDetailModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new RechargeModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);  
  }
}
