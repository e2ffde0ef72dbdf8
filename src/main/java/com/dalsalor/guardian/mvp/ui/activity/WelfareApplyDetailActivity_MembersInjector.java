/*
 * Fills the presenter field of a WelfareApplyDetailActivity with a WelfareApplyPresenter. The
 * provider given to create or to the constructor is kept for the injector's lifetime. Each
 * injectMembers call passes it on to the BaseActivity injector, so the presenter lands in the base
 * class field.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.WelfareApplyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for WelfareApplyDetailActivity; sets the presenter field of the base activity.
 */
public final class WelfareApplyDetailActivity_MembersInjector implements MembersInjector<WelfareApplyDetailActivity> {
    private final Provider<WelfareApplyPresenter> presenterProvider;

    public WelfareApplyDetailActivity_MembersInjector(Provider<WelfareApplyPresenter> presenterProvider) {
        // This assert is skipped unless assertions are on, so a null provider can be stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WelfareApplyDetailActivity> create(Provider<WelfareApplyPresenter> presenterProvider) {
        return new WelfareApplyDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WelfareApplyDetailActivity instance) {
        // A null activity fails here, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
