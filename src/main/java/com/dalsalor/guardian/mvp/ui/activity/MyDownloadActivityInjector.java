/*
 * Dagger members injector for MyDownloadActivity that keeps a Provider of MyDownloadPresenter,
 * made through create or the constructor, and on each injectMembers passes that provider to
 * BaseActivity's injector, which sets the presenter field.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.MyDownloadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for MyDownloadActivity; sets the presenter field of the base activity.
 */
public final class MyDownloadActivityInjector implements MembersInjector<MyDownloadActivity> {
    private final Provider<MyDownloadPresenter> presenterProvider;

    public MyDownloadActivityInjector(Provider<MyDownloadPresenter> presenterProvider) {
        // Java assertions are off unless enabled at run time, so without them a null provider is
        // stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyDownloadActivity> create(Provider<MyDownloadPresenter> presenterProvider) {
        return new MyDownloadActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyDownloadActivity instance) {
        // Rejects a null activity before delegating to the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
