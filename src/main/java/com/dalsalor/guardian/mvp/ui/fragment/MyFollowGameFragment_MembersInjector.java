/*
 * Gives a MyFollowGameFragment its FollowGamePresenter provider. The static create builds the
 * injector, and injectMembers throws on a null fragment and otherwise delegates the presenter
 * assignment to the base fragment's injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FollowGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowGameFragment_MembersInjector implements MembersInjector<MyFollowGameFragment> {
  private final Provider<FollowGamePresenter> presenterProvider;

  public MyFollowGameFragment_MembersInjector(Provider<FollowGamePresenter> presenterProvider) {
    // This assert checks the provider only when assertions are switched on at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFollowGameFragment> create(
      Provider<FollowGamePresenter> presenterProvider) {
    return new MyFollowGameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFollowGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only member handled is the base fragment's presenter, which is set through the shared
    // base injector.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
