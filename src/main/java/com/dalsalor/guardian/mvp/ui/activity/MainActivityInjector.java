/*
 * Injects members into a MainActivity from a stored MainPresenter provider. It passes that
 * provider to the base activity's static injection helper.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for MainActivity; sets the presenter field of the base activity.
 */
public final class MainActivityInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivityInjector(Provider<MainPresenter> presenterProvider) {
        // The assert guards against a null provider only when assertions are enabled; otherwise
        // null is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
        return new MainActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The null check comes first, so the base helper never receives a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider, not a presenter instance, is what the base helper receives.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
