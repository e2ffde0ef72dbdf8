/*
 * Dagger members injector that gives ForgetPwdActivity its AccountSecurityPresenter. The factory
 * method and the constructor both store the provider, and injection passes it to BaseActivity's
 * injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.AccountSecurityPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for ForgetPwdActivity; sets the presenter field of the base activity.
 */
public final class ForgetPwdActivityInjector implements MembersInjector<ForgetPwdActivity> {
    private final Provider<AccountSecurityPresenter> presenterProvider;

    public ForgetPwdActivityInjector(Provider<AccountSecurityPresenter> presenterProvider) {
        // This check only runs with assertions enabled; without them a null provider is kept as
        // given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgetPwdActivity> create(Provider<AccountSecurityPresenter> presenterProvider) {
        return new ForgetPwdActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPwdActivity instance) {
        // A null activity throws here, so the base injector is never called with null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
