/*
 * Supplies GiftContract.View2 for injection. It returns the view GiftFragmentModule was
 * constructed with, so every get() on one module yields the same object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GiftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class GiftModule_ProvideViewFactory implements Factory<GiftContract.View2> {
    private final GiftFragmentModule module;

    public GiftModule_ProvideViewFactory(GiftFragmentModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public GiftContract.View2 get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<GiftContract.View2> create(GiftFragmentModule module) {
        return new GiftModule_ProvideViewFactory(module);
    }
}
