/*
 * Creates LoginModel2 instances for Dagger. get() calls newInstance, which builds a new model from
 * the repository manager, Gson and Application providers and then lets the members injector fill
 * any injected members. No instance is kept, so every get() returns a separate object. The static
 * create method simply wraps the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for (@link LoginModel2)
 */
public final class LoginModelFactory implements Factory {

  /**
   * Runs after the LoginModel2 constructor, on the object it has just built.
   */
  private final MembersInjector<LoginModel2> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public LoginModelFactory(
            MembersInjector<LoginModel2> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    // Assertions are usually disabled at runtime, so a null argument is normally stored and only
    // fails once newInstance calls into it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public LoginModel2 newInstance() {  
    // Providers are read in constructor order on every call, and any reuse of the Gson or
    // Application values depends on how the providers are scoped.
    return MembersInjectors.injectMembers(membersInjector, new LoginModel2(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));  
  }

  public static Factory<LoginModel2> create(
            MembersInjector<LoginModel2> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new LoginModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);  
  }
}
