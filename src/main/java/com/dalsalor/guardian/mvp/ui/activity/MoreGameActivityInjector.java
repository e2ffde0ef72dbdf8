/*
 * Injects members into a MoreGameActivity from a stored MoreGamePresenter provider. injectMembers
 * hands that provider to the base activity's static injection helper.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.MoreGamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for MoreGameActivity; sets the presenter field of the base activity.
 */
public final class MoreGameActivityInjector implements MembersInjector<MoreGameActivity> {
    private final Provider<MoreGamePresenter> presenterProvider;

    public MoreGameActivityInjector(Provider<MoreGamePresenter> presenterProvider) {
        // This check takes effect only when Java assertions are turned on.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MoreGameActivity> create(Provider<MoreGamePresenter> presenterProvider) {
        return new MoreGameActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MoreGameActivity instance) {
        // A null activity is refused here with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injected activity is handed the same stored provider.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
