/*
 * Supplies a WelfareDetailActivity with its WelfareDetailPresenter. The provider is captured once,
 * through create or the constructor. Every injectMembers call delegates to
 * BaseActivity_MembersInjector.injectMPresenter, since the presenter field is declared in the base
 * activity and not in the subclass.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.WelfareDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for WelfareDetailActivity; sets the presenter field of the base activity.
 */
public final class WelfareDetailActivity_MembersInjector implements MembersInjector<WelfareDetailActivity> {
    private final Provider<WelfareDetailPresenter> presenterProvider;

    public WelfareDetailActivity_MembersInjector(Provider<WelfareDetailPresenter> presenterProvider) {
        // Assertions are normally off at run time, so this does not stop a null provider.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WelfareDetailActivity> create(Provider<WelfareDetailPresenter> presenterProvider) {
        return new WelfareDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WelfareDetailActivity instance) {
        // Injection into null is refused with an explicit exception.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
