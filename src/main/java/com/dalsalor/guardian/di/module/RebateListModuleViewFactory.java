/*
 * Adapts RebateListModule.provideView2 to a Dagger Factory, so each get() returns the module's
 * stored view unchanged or throws NullPointerException when that view is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view RebateListModule was built with.
 */
public final class RebateListModuleViewFactory implements Factory<RebateListContract.View2> {
    private final RebateListModule module;

    public RebateListModuleViewFactory(RebateListModule module) {
        // Skipped unless assertions are enabled, in which case a null module fails later in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RebateListContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RebateListContract.View2> create(RebateListModule module) {
        return new RebateListModuleViewFactory(module);
    }
}
