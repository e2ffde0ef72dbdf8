/*
 * Dagger Factory that returns, on each get(), the NullContract view held by an EnsureOrderModule,
 * and rejects null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.NullContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class EnsureOrderModule_ProvideViewFactory implements Factory<NullContract.NullView> {
    private final EnsureOrderModule module;

    public EnsureOrderModule_ProvideViewFactory(EnsureOrderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NullContract.NullView get() {
        // Nothing is cached here, but the module returns the same field each time, so every call
        // yields the instance the module was built with.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NullContract.NullView> create(EnsureOrderModule module) {
        return new EnsureOrderModule_ProvideViewFactory(module);
    }
}
