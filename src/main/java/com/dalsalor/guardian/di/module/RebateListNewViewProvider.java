/*
 * Exposes RebateListNewModule.provideView2 as a Dagger Factory; get() hands back the module's view
 * on every call and throws NullPointerException if the module holds null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.StubContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view RebateListNewModule was built with.
 */
public final class RebateListNewViewProvider implements Factory<StubContract.View2> {
    private final RebateListNewModule module;

    public RebateListNewViewProvider(RebateListNewModule module) {
        // Checked only when assertions are enabled; a null module otherwise fails inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public StubContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StubContract.View2> create(RebateListNewModule module) {
        return new RebateListNewViewProvider(module);
    }
}
