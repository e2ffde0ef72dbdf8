/*
 * Adapts RebateRecordModule.provideView2 into a Dagger Factory; get() returns the module's stored
 * view each time and throws NullPointerException when that view is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view RebateRecordModule was built with.
 */
public final class RebateRecordViewProvider implements Factory<RebateRecordContract.View2> {
    private final RebateRecordModule module;

    public RebateRecordViewProvider(RebateRecordModule module) {
        // Guards only when assertions are enabled; otherwise a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RebateRecordContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RebateRecordContract.View2> create(RebateRecordModule module) {
        return new RebateRecordViewProvider(module);
    }
}
