/*
 * Implements Factory for WithdrawalsListContract's model on top of WithdrawalsRecordModule: each
 * get() takes a WithdrawalListModel from the provider, passes it to provideWithdrawalsListModel
 * and returns it under the contract type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.WithdrawalListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the WithdrawalListModel from the provider to WithdrawalsRecordModule and returns it as the contract model.
 */
public final class WithdrawalsRecordModelModule_ProvideModelFactory implements Factory<WithdrawalsListContract.WithdrawalsListModel> {
    private final WithdrawalsRecordModule module;

    private final Provider<WithdrawalListModel> modelProvider;

    public WithdrawalsRecordModelModule_ProvideModelFactory(WithdrawalsRecordModule module, Provider<WithdrawalListModel> modelProvider) {
        // These asserts run only with assertions enabled; otherwise a null module or provider is
        // stored and fails at the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WithdrawalsListContract.WithdrawalsListModel get() {
        // provideWithdrawalsListModel returns its argument, so this check throws a
        // NullPointerException with the message below only when the provider yields null.
        return Preconditions.checkNotNull(
                module.provideWithdrawalsListModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static shortcut for the constructor with the same argument order.
     */
    public static Factory<WithdrawalsListContract.WithdrawalsListModel> create(WithdrawalsRecordModule module, Provider<WithdrawalListModel> modelProvider) {
        return new WithdrawalsRecordModelModule_ProvideModelFactory(module, modelProvider);
    }
}
