/*
 * Stores a RecommendPresenter provider and, for each GameFragment passed to injectMembers, hands
 * the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.RecommendPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GameFragment; sets the presenter field of the base fragment.
 */
public final class GameFragmentMembersInjector implements MembersInjector<GameFragment> {
    private final Provider<RecommendPresenter> presenterProvider;

    public GameFragmentMembersInjector(Provider<RecommendPresenter> presenterProvider) {
        // Takes effect only with assertions enabled; otherwise a null provider is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameFragment> create(Provider<RecommendPresenter> presenterProvider) {
        return new GameFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameFragment instance) {
        if (instance == null) {
            // A null fragment throws here, before the base injector is called.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
