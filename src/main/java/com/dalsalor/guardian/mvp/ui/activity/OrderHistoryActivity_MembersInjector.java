/*
 * Hands OrderHistoryActivity its presenter. The constructor stores a provider, and each
 * injectMembers call passes that provider to the base activity's injector; create is a static
 * factory for the same object.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.OrderHistoryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for OrderHistoryActivity; sets the presenter field of the base activity.
 */
public final class OrderHistoryActivity_MembersInjector implements MembersInjector<OrderHistoryActivity> {
    private final Provider<OrderHistoryPresenter> presenterProvider;

    public OrderHistoryActivity_MembersInjector(Provider<OrderHistoryPresenter> presenterProvider) {
        // The assert only fires when assertions are enabled; otherwise a null provider is stored
        // as it is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderHistoryActivity> create(Provider<OrderHistoryPresenter> presenterProvider) {
        return new OrderHistoryActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderHistoryActivity instance) {
        // A null activity fails at once with a NullPointerException and never reaches the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field is declared in the base activity, so the base class's injector does
        // the assignment using this screen's provider.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
