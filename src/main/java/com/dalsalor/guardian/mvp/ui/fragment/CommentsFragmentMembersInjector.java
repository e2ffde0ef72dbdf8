/*
 * Injects a CommentPresenter5 into a CommentsFragment. The provider is held from create or the
 * constructor. Each injectMembers call delegates to BaseFragment_MembersInjector.injectMPresenter,
 * and the presenter is written into the base fragment's field.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.CommentPresenter5;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for CommentsFragment; sets the presenter field of the base fragment.
 */
public final class CommentsFragmentMembersInjector implements MembersInjector<CommentsFragment> {
    private final Provider<CommentPresenter5> presenterProvider;

    public CommentsFragmentMembersInjector(Provider<CommentPresenter5> presenterProvider) {
        // This check is active only with assertions enabled, so a null provider may still be kept.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommentsFragment> create(Provider<CommentPresenter5> presenterProvider) {
        return new CommentsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommentsFragment instance) {
        // Calling with a null fragment throws with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
