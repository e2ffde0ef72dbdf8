/*
 * Holds a StrategyPresenter provider and, on each injectMembers call, passes the
 * GameStrategyFragment and that provider on to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.StrategyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GameStrategyFragment; sets the presenter field of the base fragment.
 */
public final class GameStrategyFragmentMembersInjector implements MembersInjector<GameStrategyFragment> {
    private final Provider<StrategyPresenter> presenterProvider;

    public GameStrategyFragmentMembersInjector(Provider<StrategyPresenter> presenterProvider) {
        // Enforced only when assertions are enabled; without them null is accepted.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<GameStrategyFragment> create(Provider<StrategyPresenter> presenterProvider) {
        return new GameStrategyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameStrategyFragment instance) {
        if (instance == null) {
            // Null fragments are rejected before anything is forwarded.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
