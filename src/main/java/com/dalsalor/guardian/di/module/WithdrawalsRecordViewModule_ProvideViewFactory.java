/*
 * Implements Factory for WithdrawalsListContract's view by delegating to one stored module; create
 * is a constructor shortcut, and get() asks the module again on every call rather than caching.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view WithdrawalsRecordModule was built with.
 */
public final class WithdrawalsRecordViewModule_ProvideViewFactory implements Factory<WithdrawalsListContract.WithdrawalsListView> {
    private final WithdrawalsRecordModule module;

    public WithdrawalsRecordViewModule_ProvideViewFactory(WithdrawalsRecordModule module) {
        // Assertions are off unless enabled, so a null module may be stored here and fail only at
        // the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public WithdrawalsListContract.WithdrawalsListView get() {
        // A module built with a null view makes this throw a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideWithdrawalsListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WithdrawalsListContract.WithdrawalsListView> create(WithdrawalsRecordModule module) {
        return new WithdrawalsRecordViewModule_ProvideViewFactory(module);
    }
}
