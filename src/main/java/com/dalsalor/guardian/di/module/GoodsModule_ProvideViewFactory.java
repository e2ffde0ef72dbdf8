/*
 * Supplies GoodsContract2.View2 for injection. It returns the view GoodsModule stored at
 * construction, so every get() on one module yields the same object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class GoodsModule_ProvideViewFactory implements Factory<GoodsContract2.View2> {
    private final GoodsModule module;

    public GoodsModule_ProvideViewFactory(GoodsModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public GoodsContract2.View2 get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<GoodsContract2.View2> create(GoodsModule module) {
        return new GoodsModule_ProvideViewFactory(module);
    }
}
