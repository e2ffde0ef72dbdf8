/*
 * Wires a ClearablePresenter2 into a RebateListNewActivity. create wraps the provider, and
 * injectMembers refuses a null activity before calling the base-activity injector with that
 * provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ClearablePresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for RebateListNewActivity; sets the presenter field of the base activity.
 */
public final class RebateListNewActivity_MembersInjector implements MembersInjector<RebateListNewActivity> {
    private final Provider<ClearablePresenter2> presenterProvider;

    public RebateListNewActivity_MembersInjector(Provider<ClearablePresenter2> presenterProvider) {
        assert presenterProvider != null;
        // The assert above is skipped unless assertions are enabled, so this store can keep a null
        // provider.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RebateListNewActivity> create(Provider<ClearablePresenter2> presenterProvider) {
        return new RebateListNewActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RebateListNewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector receives the provider rather than an instance.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
