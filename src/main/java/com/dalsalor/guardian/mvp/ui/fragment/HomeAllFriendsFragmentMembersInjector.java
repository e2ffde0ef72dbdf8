/*
 * Keeps a FriendsPresenter3 provider and, for each HomeAllFriendsFragment passed to injectMembers,
 * hands the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of HomeAllFriendsFragment.
 */
public final class HomeAllFriendsFragmentMembersInjector implements MembersInjector<HomeAllFriendsFragment> {
    private final Provider<FriendsPresenter3> presenterProvider;

    public HomeAllFriendsFragmentMembersInjector(Provider<FriendsPresenter3> presenterProvider) {
        // Stored without any null check; a null provider is passed on unchanged.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeAllFriendsFragment> create(Provider<FriendsPresenter3> presenterProvider) {
        // Static factory with the same effect as the constructor.
        return new HomeAllFriendsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeAllFriendsFragment instance) {
        if (instance == null) {
            // Null fragments are rejected before the base injector runs.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
