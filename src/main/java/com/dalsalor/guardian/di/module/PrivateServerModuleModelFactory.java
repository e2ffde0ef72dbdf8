/*
 * Produces ProductNameContract.Model for Dagger. Every get() fetches a GoodsInfoModel from the
 * provider, sends it through PrivateServerModule.provideModel, and checks the result is not null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.GoodsInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the GoodsInfoModel from the provider to the module and returns it as the contract model.
 */
public final class PrivateServerModuleModelFactory implements Factory<ProductNameContract.Model> {
    private final PrivateServerModule module;

    private final Provider<GoodsInfoModel> modelProvider;

    public PrivateServerModuleModelFactory(PrivateServerModule module, Provider<GoodsInfoModel> modelProvider) {
        // Enforced only when assertions are enabled; otherwise nulls are kept and surface as
        // failures inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ProductNameContract.Model get() {
        // The provider is called on each get(), so whether the model is shared or fresh follows
        // its scope. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProductNameContract.Model> create(PrivateServerModule module, Provider<GoodsInfoModel> modelProvider) {
        return new PrivateServerModuleModelFactory(module, modelProvider);
    }
}
