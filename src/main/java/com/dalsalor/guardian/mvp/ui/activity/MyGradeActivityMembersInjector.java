/*
 * Injects MyGradeActivity's presenter through the base activity injector. create builds an
 * injector around a GradePresenter provider, and injectMembers passes each non-null activity plus
 * that provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GradePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyGradeActivityMembersInjector implements MembersInjector<MyGradeActivity> {
    private final Provider<GradePresenter> presenterProvider;

    public MyGradeActivityMembersInjector(Provider<GradePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyGradeActivity> create(Provider<GradePresenter> presenterProvider) {
        return new MyGradeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyGradeActivity instance) {
        // A null activity is refused with NullPointerException before any delegation, so nothing
        // is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
        }
    }

}
