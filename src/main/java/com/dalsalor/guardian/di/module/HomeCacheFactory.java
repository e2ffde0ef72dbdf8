/*
 * Supplies HomeContract.View for injection. It returns the view HomeModule stored at construction,
 * so repeated get() calls on one module give one instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class HomeCacheFactory implements Factory<HomeContract.View> {
    private final HomeModule module;

    public HomeCacheFactory(HomeModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeContract.View get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<HomeContract.View> create(HomeModule module) {
        return new HomeCacheFactory(module);
    }
}
