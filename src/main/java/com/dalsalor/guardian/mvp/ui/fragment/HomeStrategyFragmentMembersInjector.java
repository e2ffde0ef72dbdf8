/*
 * Holds a FriendsPresenter3 provider and, on each injectMembers call, passes the
 * HomeStrategyFragment and that provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of HomeStrategyFragment.
 */
public final class HomeStrategyFragmentMembersInjector implements MembersInjector<HomeStrategyFragment> {
    private final Provider<FriendsPresenter3> presenterProvider;

    public HomeStrategyFragmentMembersInjector(Provider<FriendsPresenter3> presenterProvider) {
        // No null check; the provider is stored exactly as given.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeStrategyFragment> create(Provider<FriendsPresenter3> presenterProvider) {
        // Same effect as the constructor.
        return new HomeStrategyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeStrategyFragment instance) {
        if (instance == null) {
            // Null fragments are rejected here.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
