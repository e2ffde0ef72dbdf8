/*
 * Each get() constructs a new OrderModel from the three providers, then runs the members injector
 * on it and returns that instance; nothing is cached, so two calls yield two separate models.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new OrderModel per get() from the current provider values, followed by member
 * injection.
 */
public final class OrderModelFactory implements Factory<OrderModel> {
  private final MembersInjector<OrderModel> membersInjector;

  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderModelFactory(
      MembersInjector<OrderModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null is stored
    // and fails at the first get().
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
  public OrderModel get() {
    // The constructor arguments are taken in the order repository manager, Gson, Application;
    // injectMembers then applies membersInjector to the new instance and returns that same
    // instance, so field injection finishes before anyone receives the model.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderModel(
            appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * A static shortcut for the constructor with the same argument order.
   */
  public static Factory<OrderModel> create(
      MembersInjector<OrderModel> membersInjector,
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderModelFactory(
        membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
