/*
 * Wires a VipErrorPresenter into a VipErrorActivity. create wraps a provider, and injectMembers
 * checks for a null activity before the shared base-activity injector is called with that
 * provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.VipErrorPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for VipErrorActivity; sets the presenter field of the base activity.
 */
public final class VipErrorActivity_MembersInjector implements MembersInjector<VipErrorActivity> {
    private final Provider<VipErrorPresenter> presenterProvider;

    public VipErrorActivity_MembersInjector(Provider<VipErrorPresenter> presenterProvider) {
        // The assert takes effect only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VipErrorActivity> create(Provider<VipErrorPresenter> presenterProvider) {
        return new VipErrorActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VipErrorActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // No presenter is created here; the provider is passed through.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
