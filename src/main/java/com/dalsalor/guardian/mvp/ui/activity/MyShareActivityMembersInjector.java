/*
 * Wires a ReportPresenter provider into MyShareActivity by delegating to
 * BaseActivity_MembersInjector.injectMPresenter. create is the static factory, and injectMembers
 * throws NullPointerException for a null activity before delegating.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ReportPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyShareActivityMembersInjector implements MembersInjector<MyShareActivity> {
    private final Provider<ReportPresenter> presenterProvider;

    public MyShareActivityMembersInjector(Provider<ReportPresenter> presenterProvider) {
        // This runs only with assertions enabled, so without them construction succeeds even for a
        // null provider.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyShareActivity> create(Provider<ReportPresenter> presenterProvider) {
        return new MyShareActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyShareActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
        }
    }

}
