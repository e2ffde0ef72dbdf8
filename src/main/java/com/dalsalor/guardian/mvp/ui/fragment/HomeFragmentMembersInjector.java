/*
 * Holds a HomePresenter provider and, on each injectMembers call, forwards the HomeFragment and
 * that provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.HomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for HomeFragment; sets the presenter field of the base fragment.
 */
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> presenterProvider;

    public HomeFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {
        // Takes effect only with assertions enabled; otherwise null is accepted.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
        return new HomeFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        if (instance == null) {
            // A null fragment throws here.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on; no presenter is fetched here.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
