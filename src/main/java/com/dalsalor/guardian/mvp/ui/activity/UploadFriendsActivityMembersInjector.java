/*
 * Wires an UploadFriendsPresenter into an UploadFriendsActivity. create wraps the provider, and
 * injectMembers rejects a null activity, then lets the base-activity injector use the provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.UploadFriendsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter field of UploadFriendsActivity.
 */
public final class UploadFriendsActivityMembersInjector implements MembersInjector<UploadFriendsActivity> {
    private final Provider<UploadFriendsPresenter> presenterProvider;

    public UploadFriendsActivityMembersInjector(Provider<UploadFriendsPresenter> presenterProvider) {
        // The provider is stored as given, and nothing is fetched from it here.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UploadFriendsActivity> create(Provider<UploadFriendsPresenter> presenterProvider) {
        return new UploadFriendsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UploadFriendsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The call goes through the imported base injector with the provider itself.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
