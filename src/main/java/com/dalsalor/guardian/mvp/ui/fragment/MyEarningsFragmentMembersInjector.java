/*
 * Keeps a ShareEarningsPresenter provider and, for each MyEarningsFragment passed to
 * injectMembers, forwards the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for MyEarningsFragment; sets the presenter field of the base fragment.
 */
public final class MyEarningsFragmentMembersInjector implements MembersInjector<MyEarningsFragment> {
    private final Provider<ShareEarningsPresenter> presenterProvider;

    public MyEarningsFragmentMembersInjector(Provider<ShareEarningsPresenter> presenterProvider) {
        // Runs only when assertions are enabled; without them a null provider is kept.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Equivalent to the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<MyEarningsFragment> create(Provider<ShareEarningsPresenter> presenterProvider) {
        return new MyEarningsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyEarningsFragment instance) {
        if (instance == null) {
            // A null fragment throws before the base injector is reached.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
