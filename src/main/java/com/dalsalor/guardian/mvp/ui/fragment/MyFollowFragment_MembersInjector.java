/*
 * Injects a MyFollowFragment with a FollowPresenter provider. create is the factory entry point,
 * and injectMembers refuses a null fragment before handing the provider to the base fragment
 * injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FollowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowFragment_MembersInjector implements MembersInjector<MyFollowFragment> {
  private final Provider<FollowPresenter> presenterProvider;

  public MyFollowFragment_MembersInjector(Provider<FollowPresenter> presenterProvider) {
    // Non-null is enforced only when assertions are enabled, so with them off a null provider
    // passes silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFollowFragment> create(
      Provider<FollowPresenter> presenterProvider) {
    return new MyFollowFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFollowFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Besides the base presenter there is nothing to inject, so this one call is the whole
    // injection.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
