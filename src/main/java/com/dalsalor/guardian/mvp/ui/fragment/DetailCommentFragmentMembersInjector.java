/*
 * Holds a provider of GameCommentPresenter2 and hands it, with each DetailCommentFragment given to
 * injectMembers, to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for DetailCommentFragment; sets the presenter field of the base fragment.
 */
public final class DetailCommentFragmentMembersInjector implements MembersInjector<DetailCommentFragment> {
    private final Provider<GameCommentPresenter2> presenterProvider;

    public DetailCommentFragmentMembersInjector(Provider<GameCommentPresenter2> presenterProvider) {
        // Runs only when Java assertions are enabled; otherwise a null provider is stored
        // unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailCommentFragment> create(Provider<GameCommentPresenter2> presenterProvider) {
        return new DetailCommentFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DetailCommentFragment instance) {
        // A null fragment fails here, before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on; no presenter is obtained in this class.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
