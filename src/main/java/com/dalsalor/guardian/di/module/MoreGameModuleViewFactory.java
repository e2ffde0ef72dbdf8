/*
 * Lets Dagger produce PlatformContract.View by reading back the view held by MoreGameModule, so
 * every get() returns that same instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class MoreGameModuleViewFactory implements Factory<PlatformContract.View> {
    private final MoreGameModule module;

    public MoreGameModuleViewFactory(MoreGameModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PlatformContract.View get() {
        // If the module was built with a null view, this throws NullPointerException carrying the
        // message rather than injecting null.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlatformContract.View> create(MoreGameModule module) {
        return new MoreGameModuleViewFactory(module);
    }
}
