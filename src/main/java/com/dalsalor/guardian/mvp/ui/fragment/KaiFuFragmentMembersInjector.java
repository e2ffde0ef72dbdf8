/*
 * Holds an OpenServerPresenter provider and, on each injectMembers call, passes the KaiFuFragment
 * and that provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.OpenServerPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for KaiFuFragment; sets the presenter field of the base fragment.
 */
public final class KaiFuFragmentMembersInjector implements MembersInjector<KaiFuFragment> {
    private final Provider<OpenServerPresenter> presenterProvider;

    public KaiFuFragmentMembersInjector(Provider<OpenServerPresenter> presenterProvider) {
        // Checked only with assertions enabled; otherwise null is accepted.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<KaiFuFragment> create(Provider<OpenServerPresenter> presenterProvider) {
        return new KaiFuFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(KaiFuFragment instance) {
        if (instance == null) {
            // Null fragments fail here.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Hands over the provider itself, not a presenter instance.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
