/*
 * Produces ProductNameContract.View2 for Dagger by returning the view PrivateServerModule was
 * built with, the same instance on every call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class PrivateServerModuleViewFactory implements Factory<ProductNameContract.View2> {
    private final PrivateServerModule module;

    public PrivateServerModuleViewFactory(PrivateServerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProductNameContract.View2 get() {
        // A null view in the module throws NullPointerException here with the message instead of
        // being injected.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProductNameContract.View2> create(PrivateServerModule module) {
        return new PrivateServerModuleViewFactory(module);
    }
}
