/*
 * Holds a GiftListPresenter provider and forwards it, with each GiftFragment given to
 * injectMembers, to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.GiftListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GiftFragment; sets the presenter field of the base fragment.
 */
public final class GiftFragmentMembersInjector implements MembersInjector<GiftFragment> {
    private final Provider<GiftListPresenter> presenterProvider;

    public GiftFragmentMembersInjector(Provider<GiftListPresenter> presenterProvider) {
        // Effective only when assertions are enabled; otherwise a null provider is accepted.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GiftFragment> create(Provider<GiftListPresenter> presenterProvider) {
        return new GiftFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GiftFragment instance) {
        if (instance == null) {
            // A null fragment throws before the base injector runs.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the provider itself, not a presenter.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
