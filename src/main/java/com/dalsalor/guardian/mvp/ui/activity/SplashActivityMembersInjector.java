/*
 * Wires a SplashPresenter into a SplashActivity. create wraps the provider, and injectMembers
 * throws on a null activity before calling the shared base-activity injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for SplashActivity; sets the presenter field of the base activity.
 */
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> presenterProvider;

    public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {
        // This assert only runs when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
        return new SplashActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider, not a presenter, is what the base injector receives.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
