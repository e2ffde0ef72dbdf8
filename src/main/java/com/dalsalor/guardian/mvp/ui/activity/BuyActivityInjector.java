/*
 * Sets BuyActivity's presenter field by passing the BuyPresenter provider to the base activity's
 * injector; create() only wraps the constructor for use by a component.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.BuyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for BuyActivity; sets the presenter field of the base activity.
 */
public final class BuyActivityInjector implements MembersInjector<BuyActivity> {
    private final Provider<BuyPresenter> presenterProvider;

    public BuyActivityInjector(Provider<BuyPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BuyActivity> create(Provider<BuyPresenter> presenterProvider) {
        return new BuyActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BuyActivity instance) {
        // Fails fast on a null activity, before any presenter is requested.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the provider, not a presenter, so obtaining the instance is left to the base
        // activity's injector.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
