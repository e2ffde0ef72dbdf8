/*
 * Injects CommitRebateActivity by passing the WelfarePresenter provider to the base activity's
 * injector, which sets the presenter field; create() is the static entry point for a component.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.WelfarePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for CommitRebateActivity; sets the presenter field of the base activity.
 */
public final class CommitRebateActivityMembersInjector implements MembersInjector<CommitRebateActivity> {
    private final Provider<WelfarePresenter> presenterProvider;

    public CommitRebateActivityMembersInjector(Provider<WelfarePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommitRebateActivity> create(Provider<WelfarePresenter> presenterProvider) {
        return new CommitRebateActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommitRebateActivity instance) {
        // Rejects a null activity before the provider is handed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is forwarded unchanged, so when the presenter is obtained is up to the base
        // activity's injector.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
