/*
 * Dagger Factory for NullContract's model. Each get() asks the provider for an OrderModel, passes
 * it through EnsureOrderModule.provideModel and returns the result as the contract type. A null
 * result throws instead of being returned.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.NullContract;
import com.dalsalor.guardian.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the OrderModel from the provider to the module and returns it as the contract model.
 */
public final class EnsureOrderModule_ProvideModelFactory implements Factory<NullContract.NullModel> {
    private final EnsureOrderModule module;

    private final Provider<OrderModel> modelProvider;

    public EnsureOrderModule_ProvideModelFactory(EnsureOrderModule module, Provider<OrderModel> modelProvider) {
        // Both asserts run only with assertions enabled, so they are not a guaranteed runtime
        // check.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public NullContract.NullModel get() {
        // The provider is asked on every call, so whether callers share one OrderModel or get a
        // new one depends on how that provider is scoped.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NullContract.NullModel> create(EnsureOrderModule module, Provider<OrderModel> modelProvider) {
        return new EnsureOrderModule_ProvideModelFactory(module, modelProvider);
    }
}
