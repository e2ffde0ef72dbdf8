/*
 * Wires a RebateListPresenter into a RebateListActivity. The static create builds the injector
 * around a provider, and injectMembers checks the activity before delegating to the base-activity
 * injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.RebateListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for RebateListActivity; sets the presenter field of the base activity.
 */
public final class RebateListActivity_MembersInjector implements MembersInjector<RebateListActivity> {
    private final Provider<RebateListPresenter> presenterProvider;

    public RebateListActivity_MembersInjector(Provider<RebateListPresenter> presenterProvider) {
        // The check runs only when assertions are enabled; otherwise the provider is stored as
        // given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RebateListActivity> create(Provider<RebateListPresenter> presenterProvider) {
        return new RebateListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RebateListActivity instance) {
        // A null activity fails here, before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
