/*
 * Supplies EmptyContract.Model for injection. Each get() takes a PlaceholderModel from the
 * provider and passes it through GoodsInfoModule.provideModel, which returns it unchanged, so
 * callers receive the provider's own instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.model.PlaceholderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the PlaceholderModel from the provider to the module and returns it as the contract model.
 */
public final class GoodsServiceFactory implements Factory<EmptyContract.Model> {
    private final GoodsInfoModule module;

    private final Provider<PlaceholderModel> modelProvider;

    public GoodsServiceFactory(GoodsInfoModule module, Provider<PlaceholderModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public EmptyContract.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. Sharing
        // across calls follows the PlaceholderModel binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<EmptyContract.Model> create(GoodsInfoModule module, Provider<PlaceholderModel> modelProvider) {
        return new GoodsServiceFactory(module, modelProvider);
    }
}
