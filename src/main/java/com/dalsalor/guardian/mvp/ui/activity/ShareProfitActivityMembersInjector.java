/*
 * Wires a ShareProfitPresenter into a ShareProfitActivity. The static create wraps a provider, and
 * injectMembers checks the target for null, then delegates to the base-activity injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ShareProfitPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for ShareProfitActivity; sets the presenter field of the base activity.
 */
public final class ShareProfitActivityMembersInjector implements MembersInjector<ShareProfitActivity> {
    private final Provider<ShareProfitPresenter> presenterProvider;

    public ShareProfitActivityMembersInjector(Provider<ShareProfitPresenter> presenterProvider) {
        // The assert only fires when assertions are enabled; otherwise a null provider would be
        // stored silently.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShareProfitActivity> create(Provider<ShareProfitPresenter> presenterProvider) {
        return new ShareProfitActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ShareProfitActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider goes on unchanged, so this injector never fetches a presenter itself.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
