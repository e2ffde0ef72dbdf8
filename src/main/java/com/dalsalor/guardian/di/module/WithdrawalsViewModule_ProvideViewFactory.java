/*
 * Implements Factory for AccountBindContract's view by delegating to one stored module; create is
 * a constructor shortcut, and get() asks the module again on every call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountBindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view WithdrawalsModule was built with.
 */
public final class WithdrawalsViewModule_ProvideViewFactory implements Factory<AccountBindContract.AccountBindView> {
    private final WithdrawalsModule module;

    public WithdrawalsViewModule_ProvideViewFactory(WithdrawalsModule module) {
        // Assertions are off unless enabled, so a null module may be stored here and fail only at
        // the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountBindContract.AccountBindView get() {
        // A module built with a null view makes this throw a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideAccountBindView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountBindContract.AccountBindView> create(WithdrawalsModule module) {
        return new WithdrawalsViewModule_ProvideViewFactory(module);
    }
}
