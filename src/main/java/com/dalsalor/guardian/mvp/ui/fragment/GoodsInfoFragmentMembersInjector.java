/*
 * Holds a ClearablePresenter provider and forwards it, with each GoodsInfoFragment given to
 * injectMembers, to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.ClearablePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GoodsInfoFragment; sets the presenter field of the base fragment.
 */
public final class GoodsInfoFragmentMembersInjector implements MembersInjector<GoodsInfoFragment> {
    private final Provider<ClearablePresenter> presenterProvider;

    public GoodsInfoFragmentMembersInjector(Provider<ClearablePresenter> presenterProvider) {
        // Checked only with assertions enabled; without them a null provider is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same result as the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<GoodsInfoFragment> create(Provider<ClearablePresenter> presenterProvider) {
        return new GoodsInfoFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GoodsInfoFragment instance) {
        if (instance == null) {
            // A null fragment throws at once.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
