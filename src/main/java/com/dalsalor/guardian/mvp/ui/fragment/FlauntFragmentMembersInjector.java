/*
 * Stores a CommentPresenter provider and, for each FlauntFragment passed to injectMembers,
 * forwards the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.CommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for FlauntFragment; sets the presenter field of the base fragment.
 */
public final class FlauntFragmentMembersInjector implements MembersInjector<FlauntFragment> {
    private final Provider<CommentPresenter> presenterProvider;

    public FlauntFragmentMembersInjector(Provider<CommentPresenter> presenterProvider) {
        // Has effect only when assertions are enabled; otherwise null is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FlauntFragment> create(Provider<CommentPresenter> presenterProvider) {
        return new FlauntFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FlauntFragment instance) {
        // A null fragment throws before anything is forwarded.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Hands over the provider, not a presenter instance.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
