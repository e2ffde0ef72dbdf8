/*
 * Turns PtbPayModule.provideView into a Dagger Factory; every get() returns the view stored in the
 * module and throws NullPointerException when the module was built with null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WechatPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class PtbPayModuleViewFactory implements Factory<WechatPayContract.View2> {
    private final PtbPayModule module;

    public PtbPayModuleViewFactory(PtbPayModule module) {
        // Only checked when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public WechatPayContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WechatPayContract.View2> create(PtbPayModule module) {
        return new PtbPayModuleViewFactory(module);
    }
}
