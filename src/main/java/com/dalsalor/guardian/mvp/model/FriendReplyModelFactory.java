package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for (@link FriendReplyModel)
 */
public final class FriendReplyModelFactory implements Factory {

  private final MembersInjector<FriendReplyModel> membersInjector;
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Each call builds a new FriendReplyModel.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public FriendReplyModelFactory(
            MembersInjector<FriendReplyModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    // Java asserts only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  /**
   * Reads the providers in order and injects members after construction.
   */
  public FriendReplyModel newInstance() {  
    return MembersInjectors.injectMembers(membersInjector, new FriendReplyModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));  
  }

  /**
   * Static creation method for this factory.
   */
  public static Factory<FriendReplyModel> create(
            MembersInjector<FriendReplyModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new FriendReplyModelFactory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);  
  }
}
