/*
 * Puts a ClassifyPresenter into a ClassifyFragment. The provider is kept from create or the
 * constructor. Each injectMembers call passes it to BaseFragment_MembersInjector.injectMPresenter,
 * which sets the presenter field of the base fragment.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for ClassifyFragment; sets the presenter field of the base fragment.
 */
public final class ClassifyFragmentMembersInjector implements MembersInjector<ClassifyFragment> {
    private final Provider<ClassifyPresenter> presenterProvider;

    public ClassifyFragmentMembersInjector(Provider<ClassifyPresenter> presenterProvider) {
        // Only enforced when assertions are enabled; otherwise a null provider is stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ClassifyFragment> create(Provider<ClassifyPresenter> presenterProvider) {
        return new ClassifyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassifyFragment instance) {
        // A null fragment is refused with a clear exception before injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
