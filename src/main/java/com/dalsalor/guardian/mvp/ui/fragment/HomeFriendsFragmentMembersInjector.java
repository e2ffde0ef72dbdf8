/*
 * Stores a FriendsPresenter3 provider and, for each HomeFriendsFragment given to injectMembers,
 * passes the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of HomeFriendsFragment.
 */
public final class HomeFriendsFragmentMembersInjector implements MembersInjector<HomeFriendsFragment> {
    private final Provider<FriendsPresenter3> presenterProvider;

    public HomeFriendsFragmentMembersInjector(Provider<FriendsPresenter3> presenterProvider) {
        // No null check; any provider, null included, is stored as given.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFriendsFragment> create(Provider<FriendsPresenter3> presenterProvider) {
        // Equivalent to the constructor, typed as MembersInjector.
        return new HomeFriendsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeFriendsFragment instance) {
        if (instance == null) {
            // Null fragments fail before forwarding.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
