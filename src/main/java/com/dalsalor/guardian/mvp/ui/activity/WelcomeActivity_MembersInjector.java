/*
 * Gives a WelcomeActivity its WelcomePresenter. The provider passed to create or to the
 * constructor is kept, and each injectMembers call hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the base activity's presenter field.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for WelcomeActivity; sets the presenter field of the base activity.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
    private final Provider<WelcomePresenter> presenterProvider;

    public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
        // The check runs only when assertions are enabled, so in a normal run a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WelcomeActivity> create(Provider<WelcomePresenter> presenterProvider) {
        return new WelcomeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        // A null target is rejected with a clear message before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
