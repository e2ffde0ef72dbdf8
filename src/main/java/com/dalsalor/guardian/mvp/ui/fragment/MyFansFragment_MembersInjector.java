/*
 * Dagger members injector that fills the presenter of a MyFansFragment: create wraps a
 * FansPresenter provider, and injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the field declared on the base
 * fragment.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FansPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFansFragment_MembersInjector implements MembersInjector<MyFansFragment> {
  private final Provider<FansPresenter> mPresenterProvider;

  public MyFansFragment_MembersInjector(Provider<FansPresenter> mPresenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFansFragment> create(Provider<FansPresenter> mPresenterProvider) {
    return new MyFansFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFansFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
