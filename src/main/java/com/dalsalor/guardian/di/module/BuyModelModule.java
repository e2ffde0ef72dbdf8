/*
 * Wraps BuyModule.provideModel as a Dagger Factory: each get() pulls a BuyModel from the provider
 * and returns it through the module as a UserInfoContract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserInfoContract;
import com.dalsalor.guardian.mvp.model.BuyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the BuyModel from the provider to the module and returns it as the contract model.
 */
public final class BuyModelModule implements Factory<UserInfoContract.UserInfoModel> {
    private final BuyModule module;

    private final Provider<BuyModel> modelProvider;

    public BuyModelModule(BuyModule module, Provider<BuyModel> modelProvider) {
        // Enforced only when assertions are enabled; otherwise null is stored silently.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserInfoContract.UserInfoModel get() {
        // Not memoized: every call asks the provider again. A null from the module raises a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that forwards both arguments to the constructor.
     */
    public static Factory<UserInfoContract.UserInfoModel> provideModel(BuyModule module, Provider<BuyModel> modelProvider) {
        return new BuyModelModule(module, modelProvider);
    }
}
