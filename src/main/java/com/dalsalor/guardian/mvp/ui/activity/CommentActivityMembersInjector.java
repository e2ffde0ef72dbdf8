/*
 * Supplies CommentActivity's presenter field by forwarding the CommentPresenter4 provider to the
 * base activity's injector; create() is the static entry point for a component.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.CommentPresenter4;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for CommentActivity; sets the presenter field of the base activity.
 */
public final class CommentActivityMembersInjector implements MembersInjector<CommentActivity> {
    private final Provider<CommentPresenter4> presenterProvider;

    public CommentActivityMembersInjector(Provider<CommentPresenter4> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommentActivity> create(Provider<CommentPresenter4> presenterProvider) {
        return new CommentActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommentActivity instance) {
        // A null target fails here, before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Hands over the provider, not an instance, leaving the timing of get() to the base
        // activity's injector.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
