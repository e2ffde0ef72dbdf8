/*
 * Provides NickNameActivity's presenter through a NickNamePresenter provider. The instance from
 * create holds the provider, and injectMembers delegates to
 * BaseActivity_MembersInjector.injectMPresenter after refusing a null activity with
 * NullPointerException.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NickNameActivityMembersInjector implements MembersInjector<NickNameActivity> {
    private final Provider<NickNamePresenter> presenterProvider;

    public NickNameActivityMembersInjector(Provider<NickNamePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NickNameActivity> create(Provider<NickNamePresenter> presenterProvider) {
        return new NickNameActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NickNameActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // This class only guards against null; the base-class injector receives the provider
            // itself, not a presenter built here.
            com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
        }
    }

}
