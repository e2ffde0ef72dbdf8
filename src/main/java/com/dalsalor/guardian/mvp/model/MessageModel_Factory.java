package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Factory for MessageModel. It builds a new model from its providers on every get.
 */
public final class MessageModel_Factory implements dagger.internal.b_2 {
  private final dagger.a_2<MessageModel> membersInjector;
  private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
  private final javax.a.a_2<com.google.gson.d> gsonProvider;
  private final javax.a.a_2<Application> applicationProvider;

  public MessageModel_Factory(
      dagger.a_2<MessageModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    // These asserts are only active when assertions are enabled. Without them, a null provider
    // fails later when an instance is built.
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
    return provideInstance();
  }

  /**
   * All three providers are queried per call. Members injection runs after the constructor
   * returns.
   */
  public MessageModel provideInstance() {
    return MembersInjectors.a(
        membersInjector,
        new MessageModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static dagger.internal.b_2<MessageModel> create(
      dagger.a_2<MessageModel> membersInjector,
      javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
      javax.a.a_2<com.google.gson.d> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new MessageModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
  }
}
