package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.BalancePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for WithdrawalsActivity; sets the presenter field of the base activity.
 */
public final class WithdrawalsActivity_MembersInjector implements MembersInjector<WithdrawalsActivity> {
    private final Provider<BalancePresenter> presenterProvider;

    public WithdrawalsActivity_MembersInjector(Provider<BalancePresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WithdrawalsActivity> create(Provider<BalancePresenter> presenterProvider) {
        return new WithdrawalsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WithdrawalsActivity instance) {
        // A null activity is refused before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field belongs to the base activity, so that class's injector sets it from
        // the provider.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
