/*
 * Stores a HotCommentsPresenter provider and, for each HotCommentsFragment given to injectMembers,
 * forwards the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for HotCommentsFragment; sets the presenter field of the base fragment.
 */
public final class HotCommentsFragmentMembersInjector implements MembersInjector<HotCommentsFragment> {
    private final Provider<HotCommentsPresenter> presenterProvider;

    public HotCommentsFragmentMembersInjector(Provider<HotCommentsPresenter> presenterProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same result as the constructor, typed as MembersInjector.
     */
    public static MembersInjector<HotCommentsFragment> create(Provider<HotCommentsPresenter> presenterProvider) {
        return new HotCommentsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HotCommentsFragment instance) {
        if (instance == null) {
            // A null fragment throws before anything is forwarded.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
