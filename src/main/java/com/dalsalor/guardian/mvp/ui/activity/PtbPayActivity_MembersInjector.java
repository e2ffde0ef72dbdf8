/*
 * Wires an AccountPresenter2 into a PtbPayActivity. create wraps the provider, and injectMembers
 * rejects a null activity, then passes the provider to the shared base-activity injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.AccountPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for PtbPayActivity; sets the presenter field of the base activity.
 */
public final class PtbPayActivity_MembersInjector implements MembersInjector<PtbPayActivity> {
    private final Provider<AccountPresenter2> presenterProvider;

    public PtbPayActivity_MembersInjector(Provider<AccountPresenter2> presenterProvider) {
        // The assert runs only when assertions are enabled, so in a normal run a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PtbPayActivity> create(Provider<AccountPresenter2> presenterProvider) {
        return new PtbPayActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PtbPayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, not a presenter, so getting the presenter is left to
        // the base injector.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
