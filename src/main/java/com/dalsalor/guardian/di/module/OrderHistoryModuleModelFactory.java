/*
 * Produces OrderHistoryContract.Model for Dagger. Each get() pulls a ChargeHistoryModel from the
 * provider, passes it to OrderHistoryModule.provideModel, and null-checks the value it returns.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.ChargeHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the ChargeHistoryModel from the provider to the module and returns it as the contract model.
 */
public final class OrderHistoryModuleModelFactory implements Factory<OrderHistoryContract.Model> {
    private final OrderHistoryModule module;

    private final Provider<ChargeHistoryModel> modelProvider;

    public OrderHistoryModuleModelFactory(OrderHistoryModule module, Provider<ChargeHistoryModel> modelProvider) {
        // These checks run only when assertions are enabled; otherwise null arguments are stored
        // and fail later inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public OrderHistoryContract.Model get() {
        // The provider is consulted every time, so whether all callers receive one model depends
        // on that provider's scope. A null result throws NullPointerException with the message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderHistoryContract.Model> create(OrderHistoryModule module, Provider<ChargeHistoryModel> modelProvider) {
        return new OrderHistoryModuleModelFactory(module, modelProvider);
    }
}
