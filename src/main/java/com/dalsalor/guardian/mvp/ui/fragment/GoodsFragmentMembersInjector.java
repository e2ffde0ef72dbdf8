/*
 * Stores a GoodsPresenter provider and, for each GoodsFragment passed to injectMembers, forwards
 * the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.GoodsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GoodsFragment; sets the presenter field of the base fragment.
 */
public final class GoodsFragmentMembersInjector implements MembersInjector<GoodsFragment> {
    private final Provider<GoodsPresenter> presenterProvider;

    public GoodsFragmentMembersInjector(Provider<GoodsPresenter> presenterProvider) {
        // Runs only when assertions are enabled; otherwise a null provider is kept.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GoodsFragment> create(Provider<GoodsPresenter> presenterProvider) {
        return new GoodsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GoodsFragment instance) {
        if (instance == null) {
            // Null fragments throw before anything is forwarded.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is handed over unchanged.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
