/*
 * Injects AccountActivity by handing the UploadPresenter provider to the base activity's injector,
 * which sets the presenter field; create() is the static entry point used by a component.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.UploadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for AccountActivity; sets the presenter field of the base activity.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
    private final Provider<UploadPresenter> presenterProvider;

    public AccountActivity_MembersInjector(Provider<UploadPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountActivity> create(Provider<UploadPresenter> presenterProvider) {
        return new AccountActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // A null target is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, not a presenter, so the base injector decides when
        // get() is called.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
