/*
 * Supplies Dagger's members injection for UserCenterFragment: create wraps a provider of
 * UserCenterPresenter, and injectMembers passes it with the fragment to
 * BaseFragment_MembersInjector, which sets the presenter the fragment reads as mPresenter.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.UserCenterPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector for UserCenterFragment: sets the presenter field of BaseFragment.
 */
public final class UserCenterFragmentMembersInjector implements MembersInjector<UserCenterFragment> {
    private final Provider<UserCenterPresenter> presenterProvider;

    public UserCenterFragmentMembersInjector(Provider<UserCenterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserCenterFragment> create(Provider<UserCenterPresenter> presenterProvider) {
        return new UserCenterFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserCenterFragment instance) {
        // A null fragment fails here with a clear message rather than inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
