/*
 * Dagger members injector that gives FriendsDetailActivity its ForumPresenter. The provider is
 * stored without any check and handed to BaseActivity's injector when an activity is injected.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ForumPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of FriendsDetailActivity.
 */
public final class FriendsDetailActivityInjector implements MembersInjector<FriendsDetailActivity> {
    private final Provider<ForumPresenter> presenterProvider;

    public FriendsDetailActivityInjector(Provider<ForumPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FriendsDetailActivity> create(Provider<ForumPresenter> presenterProvider) {
        return new FriendsDetailActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FriendsDetailActivity instance) {
        // A null activity throws here; a null provider is passed on to the base injector as it is.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
