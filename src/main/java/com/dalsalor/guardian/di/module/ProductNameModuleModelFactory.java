/*
 * Produces GoodsContract.Model for Dagger. Each get() takes a GoodsDetailModel from the provider,
 * hands it to ProductNameModule.provideModel, and null-checks the returned model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.GoodsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the GoodsDetailModel from the provider to the module and returns it as the contract model.
 */
public final class ProductNameModuleModelFactory implements Factory<GoodsContract.Model> {
    private final ProductNameModule module;

    private final Provider<GoodsDetailModel> modelProvider;

    public ProductNameModuleModelFactory(ProductNameModule module, Provider<GoodsDetailModel> modelProvider) {
        // These asserts apply only with assertions enabled; otherwise null arguments are stored
        // and fail during get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GoodsContract.Model get() {
        // The provider is asked on every call, so model sharing depends on that provider's scope.
        // A null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsContract.Model> create(ProductNameModule module, Provider<GoodsDetailModel> modelProvider) {
        return new ProductNameModuleModelFactory(module, modelProvider);
    }
}
