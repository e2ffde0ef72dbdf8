/*
 * Wires a ReplyCommentPresenter into a ReplyCommentActivity. create builds the injector from a
 * provider, and injectMembers guards against a null activity before the shared base-activity
 * injector does the work.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ReplyCommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for ReplyCommentActivity; sets the presenter field of the base activity.
 */
public final class ReplyCommentActivity_MembersInjector implements MembersInjector<ReplyCommentActivity> {
    private final Provider<ReplyCommentPresenter> presenterProvider;

    public ReplyCommentActivity_MembersInjector(Provider<ReplyCommentPresenter> presenterProvider) {
        // This check is active only with assertions enabled; in a normal run the provider is kept
        // unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReplyCommentActivity> create(Provider<ReplyCommentPresenter> presenterProvider) {
        return new ReplyCommentActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReplyCommentActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is handed on as is, so no presenter is created in this class.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
