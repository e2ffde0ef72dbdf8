/*
 * Dagger members injector that gives EnsureOrderActivity its AccountDetailPresenter. The factory
 * method and the constructor both just store the provider, and injection passes it to the base
 * activity's injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.AccountDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for EnsureOrderActivity; sets the presenter field of the base activity.
 */
public final class EnsureOrderActivityInjector implements MembersInjector<EnsureOrderActivity> {
    private final Provider<AccountDetailPresenter> presenterProvider;

    public EnsureOrderActivityInjector(Provider<AccountDetailPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so a null provider can otherwise be
        // stored unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnsureOrderActivity> create(Provider<AccountDetailPresenter> presenterProvider) {
        return new EnsureOrderActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EnsureOrderActivity instance) {
        // A null activity fails here, before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
