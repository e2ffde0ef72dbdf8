/*
 * Dagger members injector that gives FriendsSearchActivity its FriendsPresenter2. The provider is
 * stored without a check and passed to BaseActivity's injector on each injection.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.FriendsPresenter2;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of FriendsSearchActivity.
 */
public final class FriendsSearchActivityInjector implements MembersInjector<FriendsSearchActivity> {
    private final Provider<FriendsPresenter2> presenterProvider;

    public FriendsSearchActivityInjector(Provider<FriendsPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FriendsSearchActivity> create(Provider<FriendsPresenter2> presenterProvider) {
        return new FriendsSearchActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FriendsSearchActivity instance) {
        // A null activity throws NullPointerException before the base injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
