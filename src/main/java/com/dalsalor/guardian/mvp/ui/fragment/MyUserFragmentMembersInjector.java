/*
 * Stores a ShareEarningsPresenter2 provider and, for each MyUserFragment given to injectMembers,
 * hands the fragment and provider to the shared base-fragment injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for MyUserFragment; sets the presenter field of the base fragment.
 */
public final class MyUserFragmentMembersInjector implements MembersInjector<MyUserFragment> {
    private final Provider<ShareEarningsPresenter2> presenterProvider;

    public MyUserFragmentMembersInjector(Provider<ShareEarningsPresenter2> presenterProvider) {
        // Effective only with assertions enabled; otherwise a null provider is stored unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<MyUserFragment> create(Provider<ShareEarningsPresenter2> presenterProvider) {
        return new MyUserFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyUserFragment instance) {
        if (instance == null) {
            // Null fragments are rejected before anything is forwarded.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
