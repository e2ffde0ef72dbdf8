/*
 * Builds RebateListContract.Model on each get() by asking modelProvider for a RebateListModel and
 * passing it through RebateListModule.provideModel, which hands back the same object. Both
 * collaborators are fixed at construction, and create is a static shorthand for the constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.RebateListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the RebateListModel from the provider to RebateListModule and returns it as the contract model.
 */
public final class RebateListModuleModelFactory implements Factory<RebateListContract.Model> {
    private final RebateListModule module;

    private final Provider<RebateListModel> modelProvider;

    public RebateListModuleModelFactory(RebateListModule module, Provider<RebateListModel> modelProvider) {
        // These asserts guard only when assertions are enabled; a null module or provider
        // otherwise fails on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public RebateListContract.Model get() {
        // Rejects a null model with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RebateListContract.Model> create(RebateListModule module, Provider<RebateListModel> modelProvider) {
        return new RebateListModuleModelFactory(module, modelProvider);
    }
}
