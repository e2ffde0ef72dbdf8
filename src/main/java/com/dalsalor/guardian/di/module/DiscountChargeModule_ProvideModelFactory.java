/*
 * Wraps DiscountChargeModule.provideModel as a Dagger Factory: each get() takes an AccountModel
 * from the provider and returns it through the module as the contract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeAccountContract;
import com.dalsalor.guardian.mvp.model.AccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the AccountModel from the provider to the module and returns it as the contract model.
 */
public final class DiscountChargeModule_ProvideModelFactory implements Factory<ChargeAccountContract.ChargeAccountModel> {
    private final DiscountChargeModule module;

    private final Provider<AccountModel> modelProvider;

    public DiscountChargeModule_ProvideModelFactory(DiscountChargeModule module, Provider<AccountModel> modelProvider) {
        // Effective only with assertions enabled; otherwise null arguments pass and fail later in
        // get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ChargeAccountContract.ChargeAccountModel get() {
        // Every call asks the provider and the module again, with no memoization. A null result
        // throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static Factory<ChargeAccountContract.ChargeAccountModel> create(DiscountChargeModule module, Provider<AccountModel> modelProvider) {
        return new DiscountChargeModule_ProvideModelFactory(module, modelProvider);
    }
}
