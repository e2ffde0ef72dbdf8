/*
 * Injects members into a GameInfoActivity from a stored GamePresenter provider. It hands that
 * provider to the base activity's static injection helper.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GameInfoActivity; sets the presenter field of the base activity.
 */
public final class GameInfoActivityInjector implements MembersInjector<GameInfoActivity> {
    private final Provider<GamePresenter> presenterProvider;

    public GameInfoActivityInjector(Provider<GamePresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // stored as it is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameInfoActivity> create(Provider<GamePresenter> presenterProvider) {
        return new GameInfoActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameInfoActivity instance) {
        // A null activity fails here with a NullPointerException, before the base helper is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, not a presenter taken from it.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
