/*
 * Builds CommentModel2 objects on demand for Dagger. Each get() constructs a fresh model from the
 * three providers' current values and then runs the members injector over it. Nothing is cached,
 * so two calls yield two separate models. The static create method wraps the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for (@link CommentModel2)
 */
public final class CommentModelFactory2 implements Factory {

  /**
   * Applied after construction, so injected members are set only after the CommentModel2
   * constructor has finished.
   */
  private final MembersInjector<CommentModel2> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    // The raw Factory type makes the result an Object, so callers must cast it.
    return newInstance();
  }

  public CommentModelFactory2(
            MembersInjector<CommentModel2> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    // These checks only run when Java assertions are enabled. Otherwise a null is stored and only
    // surfaces when newInstance uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public CommentModel2 newInstance() {  
    // Each provider is asked once per call, in constructor parameter order. Whether the same Gson
    // or Application comes back is decided by the providers, not here.
    return MembersInjectors.injectMembers(membersInjector, new CommentModel2(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));  
  }

  public static Factory<CommentModel2> create(
            MembersInjector<CommentModel2> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new CommentModelFactory2(membersInjector, appManagerProvider, gsonProvider, applicationProvider);  
  }
}
