/*
 * Hands PrivateServerActivity its presenter. The constructor keeps a provider, and each
 * injectMembers call gives it to the base activity's injector; create builds the same object
 * statically.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ProductNamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for PrivateServerActivity; sets the presenter field of the base activity.
 */
public final class PrivateServerActivity_MembersInjector implements MembersInjector<PrivateServerActivity> {
    private final Provider<ProductNamePresenter> presenterProvider;

    public PrivateServerActivity_MembersInjector(Provider<ProductNamePresenter> presenterProvider) {
        // The assert only fires when assertions are enabled; otherwise a null provider is stored
        // unchanged.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PrivateServerActivity> create(Provider<ProductNamePresenter> presenterProvider) {
        return new PrivateServerActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PrivateServerActivity instance) {
        // A null activity fails immediately with a NullPointerException before reaching the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field belongs to the base activity, so the base class's injector assigns
        // it using this screen's provider.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
