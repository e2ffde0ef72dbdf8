/*
 * Adapts ProductNameModule.provideView into a Dagger Factory for GoodsContract.View2, so each
 * get() asks the module again and rejects a null result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class ProductNameModuleViewFactory implements Factory<GoodsContract.View2> {
    private final ProductNameModule module;

    public ProductNameModuleViewFactory(ProductNameModule module) {
        // The assert runs only with assertions enabled; otherwise a null module is stored and
        // get() fails with a NullPointerException instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public GoodsContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsContract.View2> create(ProductNameModule module) {
        return new ProductNameModuleViewFactory(module);
    }
}
