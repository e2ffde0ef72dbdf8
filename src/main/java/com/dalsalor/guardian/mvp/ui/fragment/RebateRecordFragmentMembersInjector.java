/*
 * Builds the members injector for RebateRecordFragment: create wraps a presenter provider, and
 * injectMembers rejects a null fragment before handing the provider to
 * BaseFragment_MembersInjector, which fills the presenter field the base fragment reads as
 * mPresenter.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.RebateRecordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for RebateRecordFragment; sets the presenter field of the base fragment.
 */
public final class RebateRecordFragmentMembersInjector implements MembersInjector<RebateRecordFragment> {
    private final Provider<RebateRecordPresenter> presenterProvider;

    public RebateRecordFragmentMembersInjector(Provider<RebateRecordPresenter> presenterProvider) {
        // The null check runs only when Java assertions are enabled; otherwise a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RebateRecordFragment> create(Provider<RebateRecordPresenter> presenterProvider) {
        return new RebateRecordFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RebateRecordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
