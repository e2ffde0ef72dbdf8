/*
 * Dagger members injector that gives GameCommentActivity its GameCommentPresenter. The factory
 * method and the constructor store the provider, and injection hands it to BaseActivity's
 * injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GameCommentActivity; sets the presenter field of the base activity.
 */
public final class GameCommentActivityInjector implements MembersInjector<GameCommentActivity> {
    private final Provider<GameCommentPresenter> presenterProvider;

    public GameCommentActivityInjector(Provider<GameCommentPresenter> presenterProvider) {
        // The assert only runs with assertions enabled; otherwise a null provider is stored as
        // given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameCommentActivity> create(Provider<GameCommentPresenter> presenterProvider) {
        return new GameCommentActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameCommentActivity instance) {
        // A null activity fails here, before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
