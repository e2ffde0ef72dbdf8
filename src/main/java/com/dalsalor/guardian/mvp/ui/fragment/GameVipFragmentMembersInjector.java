/*
 * Keeps a VipPresenter provider and forwards it, with each GameVipFragment given to injectMembers,
 * to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.VipPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GameVipFragment; sets the presenter field of the base fragment.
 */
public final class GameVipFragmentMembersInjector implements MembersInjector<GameVipFragment> {
    private final Provider<VipPresenter> presenterProvider;

    public GameVipFragmentMembersInjector(Provider<VipPresenter> presenterProvider) {
        // Runs only with assertions enabled; otherwise a null provider is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameVipFragment> create(Provider<VipPresenter> presenterProvider) {
        return new GameVipFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameVipFragment instance) {
        if (instance == null) {
            // A null fragment throws here.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is passed on as is; no presenter is obtained here.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
