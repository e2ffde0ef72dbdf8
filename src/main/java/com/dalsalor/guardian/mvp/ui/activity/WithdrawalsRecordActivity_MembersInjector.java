package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.WithdrawalsListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for WithdrawalsRecordActivity; sets the presenter field of the base activity.
 */
public final class WithdrawalsRecordActivity_MembersInjector implements MembersInjector<WithdrawalsRecordActivity> {
    private final Provider<WithdrawalsListPresenter> presenterProvider;

    public WithdrawalsRecordActivity_MembersInjector(Provider<WithdrawalsListPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WithdrawalsRecordActivity> create(Provider<WithdrawalsListPresenter> presenterProvider) {
        return new WithdrawalsRecordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WithdrawalsRecordActivity instance) {
        // A null activity is refused before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field belongs to the base activity, so that class's injector sets it from
        // the provider.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
