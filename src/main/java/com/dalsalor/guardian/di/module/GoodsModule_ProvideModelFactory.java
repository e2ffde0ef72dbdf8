/*
 * Supplies GoodsContract2.Model for injection. Each get() takes a GoodsModel from the provider and
 * passes it through GoodsModule.provideModel, which returns it unchanged, so callers receive the
 * provider's instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract2;
import com.dalsalor.guardian.mvp.model.GoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the GoodsModel from the provider to the module and returns it as the contract model.
 */
public final class GoodsModule_ProvideModelFactory implements Factory<GoodsContract2.Model> {
    private final GoodsModule module;

    private final Provider<GoodsModel> modelProvider;

    public GoodsModule_ProvideModelFactory(GoodsModule module, Provider<GoodsModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GoodsContract2.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. Instance
        // sharing across calls follows the GoodsModel binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<GoodsContract2.Model> create(GoodsModule module, Provider<GoodsModel> modelProvider) {
        return new GoodsModule_ProvideModelFactory(module, modelProvider);
    }
}
