/*
 * Keeps a FriendsPresenter provider and, on each injectMembers call, forwards the FriendsFragment
 * and that provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FriendsPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of FriendsFragment.
 */
public final class FriendsFragmentMembersInjector implements MembersInjector<FriendsFragment> {
    private final Provider<FriendsPresenter> presenterProvider;

    public FriendsFragmentMembersInjector(Provider<FriendsPresenter> presenterProvider) {
        // No null check: whatever provider is given, including null, is stored and later passed on
        // unchanged.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FriendsFragment> create(Provider<FriendsPresenter> presenterProvider) {
        return new FriendsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FriendsFragment instance) {
        if (instance == null) {
            // A null fragment throws before the base injector runs.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
