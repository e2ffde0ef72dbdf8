/*
 * Dagger members injector that sets the presenter of a MyCommentActivity: create or the
 * constructor wraps a Provider of MyCommentPresenter, and each injectMembers call passes that
 * provider, not a built presenter, to BaseActivity's own injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.MyCommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector for MyCommentActivity: sets the presenter field of BaseActivity.
 */
public final class MyCommentActivityInjector implements MembersInjector<MyCommentActivity> {
    private final Provider<MyCommentPresenter> presenterProvider;

    public MyCommentActivityInjector(Provider<MyCommentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyCommentActivity> create(Provider<MyCommentPresenter> presenterProvider) {
        return new MyCommentActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyCommentActivity instance) {
        // A null activity fails at once with NullPointerException and never reaches the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
