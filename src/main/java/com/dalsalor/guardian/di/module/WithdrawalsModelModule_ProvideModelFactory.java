/*
 * Implements Factory for AccountBindContract's model on top of WithdrawalsModule: each get() takes
 * a WithdrawalModel from the provider, passes it to provideAccountBindModel and returns it under
 * the contract type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountBindContract;
import com.dalsalor.guardian.mvp.model.WithdrawalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the WithdrawalModel from the provider to WithdrawalsModule and returns it as the contract model.
 */
public final class WithdrawalsModelModule_ProvideModelFactory implements Factory<AccountBindContract.AccountBindModel> {
    private final WithdrawalsModule module;

    private final Provider<WithdrawalModel> modelProvider;

    public WithdrawalsModelModule_ProvideModelFactory(WithdrawalsModule module, Provider<WithdrawalModel> modelProvider) {
        // These asserts run only with assertions enabled; otherwise a null module or provider is
        // stored and fails at the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public AccountBindContract.AccountBindModel get() {
        // provideAccountBindModel returns its argument, so this check throws only when the
        // provider yields null, using the message below.
        return Preconditions.checkNotNull(
                module.provideAccountBindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static shortcut for the constructor with the same argument order.
     */
    public static Factory<AccountBindContract.AccountBindModel> create(WithdrawalsModule module, Provider<WithdrawalModel> modelProvider) {
        return new WithdrawalsModelModule_ProvideModelFactory(module, modelProvider);
    }
}
