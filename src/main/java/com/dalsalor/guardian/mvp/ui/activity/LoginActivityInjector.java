/*
 * Injects members into a LoginActivity from a stored LoginPresenter provider. injectMembers
 * forwards that provider to the base activity's static injection helper.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for LoginActivity; sets the presenter field of the base activity.
 */
public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityInjector(Provider<LoginPresenter> presenterProvider) {
        // This assert is skipped unless assertions are enabled, so it cannot be relied on to
        // reject null.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that does the same as the constructor and returns the injector under its
     * interface type.
     */
    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Null activities end with a NullPointerException instead of reaching the base helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
