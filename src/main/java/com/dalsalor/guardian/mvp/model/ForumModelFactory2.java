/*
 * Supplies ForumModel2 objects to Dagger. get() reads the three providers, passes their values to
 * the ForumModel2 constructor, then applies the members injector to the new object and returns it.
 * create is a static shortcut for the constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ForumModelFactory2 implements Factory<ForumModel2> {
  private final MembersInjector<ForumModel2> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ForumModelFactory2(
      MembersInjector<ForumModel2> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks happen only with assertions enabled; without them a null provider would surface
    // only when get() calls it.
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
  public ForumModel2 get() {
    // A fresh ForumModel2 is built on every get(), so two calls never share the same instance or
    // provider results.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ForumModel2(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * create takes the same four arguments as the constructor and passes them on in order.
   */
  public static Factory<ForumModel2> create(
      MembersInjector<ForumModel2> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ForumModelFactory2(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
