/*
 * Supplies GiftContract.Model for injection. Each get() takes a GiftModel from the provider and
 * passes it through GiftFragmentModule.provideModel, which returns it unchanged, so callers get
 * the provider's own instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.GiftModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the GiftModel from the provider to the module and returns it as the contract model.
 */
public final class GiftModule_ProvideModelFactory implements Factory<GiftContract.Model> {
    private final GiftFragmentModule module;

    private final Provider<GiftModel> modelProvider;

    public GiftModule_ProvideModelFactory(GiftFragmentModule module, Provider<GiftModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GiftContract.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. Whether
        // calls share a model follows the GiftModel binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<GiftContract.Model> create(GiftFragmentModule module, Provider<GiftModel> modelProvider) {
        return new GiftModule_ProvideModelFactory(module, modelProvider);
    }
}
