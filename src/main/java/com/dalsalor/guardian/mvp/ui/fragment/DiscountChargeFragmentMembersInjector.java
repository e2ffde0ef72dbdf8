/*
 * Keeps an AccountBindPresenter provider and, on each injectMembers call, passes the
 * DiscountChargeFragment and that provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.AccountBindPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for DiscountChargeFragment; sets the presenter field of the base fragment.
 */
public final class DiscountChargeFragmentMembersInjector implements MembersInjector<DiscountChargeFragment> {
    private final Provider<AccountBindPresenter> presenterProvider;

    public DiscountChargeFragmentMembersInjector(Provider<AccountBindPresenter> presenterProvider) {
        // Evaluated only with assertions enabled; without them a null provider is accepted.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<DiscountChargeFragment> create(Provider<AccountBindPresenter> presenterProvider) {
        return new DiscountChargeFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DiscountChargeFragment instance) {
        // Null fragments are rejected at once.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
