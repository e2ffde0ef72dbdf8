/*
 * Injects members into a HotCommentsActivity from a stored HotCommentsPresenter provider. Each
 * call to injectMembers hands that same provider to the base activity's static injection helper.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for HotCommentsActivity; sets the presenter field of the base activity.
 */
public final class HotCommentsActivityInjector implements MembersInjector<HotCommentsActivity> {
    /**
     * Kept for the injector's lifetime, so one injector can serve any number of activity
     * instances.
     */
    private final Provider<HotCommentsPresenter> presenterProvider;

    public HotCommentsActivityInjector(Provider<HotCommentsPresenter> presenterProvider) {
        // This check is only enforced when assertions are enabled at runtime.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HotCommentsActivity> create(Provider<HotCommentsPresenter> presenterProvider) {
        return new HotCommentsActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HotCommentsActivity instance) {
        // A null activity is rejected before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
