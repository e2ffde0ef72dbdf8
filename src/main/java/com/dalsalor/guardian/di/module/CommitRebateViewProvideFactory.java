/*
 * Wraps CommitRebateModule.provideView as a Dagger Factory that returns the module's stored view
 * on each get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view CommitRebateModule was built with.
 */
public final class CommitRebateViewProvideFactory implements Factory<WelfareValidateContract.View> {
    private final CommitRebateModule module;

    public CommitRebateViewProvideFactory(CommitRebateModule module) {
        // Enforced only with assertions enabled; otherwise a null module fails at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public WelfareValidateContract.View get() {
        // Throws a NullPointerException with this message if the module holds a null view.
        // Otherwise every call returns the same stored view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelfareValidateContract.View> create(CommitRebateModule module) {
        return new CommitRebateViewProvideFactory(module);
    }
}
