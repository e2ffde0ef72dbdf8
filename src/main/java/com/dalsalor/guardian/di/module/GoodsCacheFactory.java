/*
 * Supplies EmptyContract.View2 for injection. It returns the view stored in GoodsInfoModule at
 * construction, so repeated get() calls on one module return one instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EmptyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class GoodsCacheFactory implements Factory<EmptyContract.View2> {
    private final GoodsInfoModule module;

    public GoodsCacheFactory(GoodsInfoModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public EmptyContract.View2 get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<EmptyContract.View2> create(GoodsInfoModule module) {
        return new GoodsCacheFactory(module);
    }
}
