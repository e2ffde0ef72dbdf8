/*
 * Holds a VipPresenter provider and forwards it, together with each GameDetailFragment given to
 * injectMembers, to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.VipPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GameDetailFragment; sets the presenter field of the base fragment.
 */
public final class GameDetailFragmentMembersInjector implements MembersInjector<GameDetailFragment> {
    private final Provider<VipPresenter> presenterProvider;

    public GameDetailFragmentMembersInjector(Provider<VipPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is kept.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same result as calling the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<GameDetailFragment> create(Provider<VipPresenter> presenterProvider) {
        return new GameDetailFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameDetailFragment instance) {
        if (instance == null) {
            // Null fragments fail here.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
