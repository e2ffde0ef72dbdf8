/*
 * Makes SplashModule.provideView available as a Dagger Factory; every get() returns the module's
 * view and throws NullPointerException when the module was constructed with null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class SplashModule_ProvideViewFactory implements Factory<UserServiceContract2.UserServiceView> {
    private final SplashModule module;

    public SplashModule_ProvideViewFactory(SplashModule module) {
        // Checked only when assertions are enabled; a null module otherwise fails inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public UserServiceContract2.UserServiceView get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserServiceContract2.UserServiceView> create(SplashModule module) {
        return new SplashModule_ProvideViewFactory(module);
    }
}
