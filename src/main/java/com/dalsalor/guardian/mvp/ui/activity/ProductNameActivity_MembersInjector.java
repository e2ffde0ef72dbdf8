/*
 * Hands ProductNameActivity its presenter. The constructor keeps a provider that each
 * injectMembers call passes to the base activity's injector; create is the static way to build it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GoodsPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for ProductNameActivity; sets the presenter field of the base activity.
 */
public final class ProductNameActivity_MembersInjector implements MembersInjector<ProductNameActivity> {
    private final Provider<GoodsPresenter2> presenterProvider;

    public ProductNameActivity_MembersInjector(Provider<GoodsPresenter2> presenterProvider) {
        // The assert only fires when assertions are enabled; otherwise a null provider is stored
        // unchanged.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProductNameActivity> create(Provider<GoodsPresenter2> presenterProvider) {
        return new ProductNameActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProductNameActivity instance) {
        // A null activity fails immediately with a NullPointerException before the base injector
        // runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field is declared in the base activity, so that class's injector assigns
        // it from this screen's provider.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
