/*
 * Wires a RegisterPresenter into a RegisterActivity. The factory wraps a provider, and
 * injectMembers checks for a null activity first and then delegates to the base-activity injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for RegisterActivity; sets the presenter field of the base activity.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<RegisterPresenter> presenterProvider;

    public RegisterActivity_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
        // The assert checks the provider only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider) {
        return new RegisterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        if (instance == null) {
            // The null activity is rejected before any presenter is requested.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
