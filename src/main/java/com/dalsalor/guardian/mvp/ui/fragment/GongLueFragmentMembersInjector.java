/*
 * Keeps a CommentPresenter2 provider and, on each injectMembers call, passes the GongLueFragment
 * and that provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.CommentPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GongLueFragment; sets the presenter field of the base fragment.
 */
public final class GongLueFragmentMembersInjector implements MembersInjector<GongLueFragment> {
    private final Provider<CommentPresenter2> presenterProvider;

    public GongLueFragmentMembersInjector(Provider<CommentPresenter2> presenterProvider) {
        // Only evaluated with assertions enabled; otherwise null is stored unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equal to the constructor.
     */
    public static MembersInjector<GongLueFragment> create(Provider<CommentPresenter2> presenterProvider) {
        return new GongLueFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GongLueFragment instance) {
        if (instance == null) {
            // A null fragment is rejected here.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
