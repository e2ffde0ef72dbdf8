/*
 * Keeps a FriendsPresenter3 provider and, for each HomeQuetionFragment passed to injectMembers,
 * forwards the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of HomeQuetionFragment.
 */
public final class HomeQuetionFragmentMembersInjector implements MembersInjector<HomeQuetionFragment> {
    private final Provider<FriendsPresenter3> presenterProvider;

    public HomeQuetionFragmentMembersInjector(Provider<FriendsPresenter3> presenterProvider) {
        // Stored with no null check, so a null provider is passed on unchanged.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeQuetionFragment> create(Provider<FriendsPresenter3> presenterProvider) {
        // Static factory equal to the constructor.
        return new HomeQuetionFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeQuetionFragment instance) {
        if (instance == null) {
            // A null fragment throws before the base injector runs.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
