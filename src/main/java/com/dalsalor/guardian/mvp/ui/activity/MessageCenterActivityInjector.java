/*
 * Injects members into a MessageCenterActivity from a stored MessageCenterPresenter provider.
 * Every injectMembers call forwards that provider to the base activity's static injection helper.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector for MessageCenterActivity: sets the presenter field of BaseActivity.
 */
public final class MessageCenterActivityInjector implements MembersInjector<MessageCenterActivity> {
    private final Provider<MessageCenterPresenter> presenterProvider;

    public MessageCenterActivityInjector(Provider<MessageCenterPresenter> presenterProvider) {
        // The provider is stored as given; this constructor checks nothing.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageCenterActivity> create(Provider<MessageCenterPresenter> presenterProvider) {
        // Static factory that returns the same kind of injector as the constructor, typed as
        // MembersInjector.
        return new MessageCenterActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageCenterActivity instance) {
        // A null activity throws a NullPointerException with a fixed message, before the base
        // helper runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
