/*
 * Sets up presenter injection for MyGiftActivity. create wraps a GiftPresenter provider in a new
 * injector. injectMembers rejects a null activity with NullPointerException, and otherwise hands
 * the activity and the provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GiftPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyGiftActivityMembersInjector implements MembersInjector<MyGiftActivity> {
    private final Provider<GiftPresenter> presenterProvider;

    public MyGiftActivityMembersInjector(Provider<GiftPresenter> presenterProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored
        // unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyGiftActivity> create(Provider<GiftPresenter> presenterProvider) {
        return new MyGiftActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyGiftActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
        }
    }

}
