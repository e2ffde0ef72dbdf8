/*
 * Stores a VipPresenter provider and, for each GameWelfareFragment passed to injectMembers, hands
 * the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.VipPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GameWelfareFragment; sets the presenter field of the base fragment.
 */
public final class GameWelfareFragmentMembersInjector implements MembersInjector<GameWelfareFragment> {
    private final Provider<VipPresenter> presenterProvider;

    public GameWelfareFragmentMembersInjector(Provider<VipPresenter> presenterProvider) {
        // Checked only with assertions enabled; otherwise null is kept.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same effect as the constructor, typed as MembersInjector.
     */
    public static MembersInjector<GameWelfareFragment> create(Provider<VipPresenter> presenterProvider) {
        return new GameWelfareFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameWelfareFragment instance) {
        if (instance == null) {
            // Null fragments fail before forwarding.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
