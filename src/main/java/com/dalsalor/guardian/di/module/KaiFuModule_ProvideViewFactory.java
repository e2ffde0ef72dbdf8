/*
 * Supplies OpenServerContract.View2 for injection. It returns the view KaiFuModule stored at
 * construction, so every get() on one module yields the same object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class KaiFuModule_ProvideViewFactory implements Factory<OpenServerContract.View2> {
    private final KaiFuModule module;

    public KaiFuModule_ProvideViewFactory(KaiFuModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public OpenServerContract.View2 get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<OpenServerContract.View2> create(KaiFuModule module) {
        return new KaiFuModule_ProvideViewFactory(module);
    }
}
