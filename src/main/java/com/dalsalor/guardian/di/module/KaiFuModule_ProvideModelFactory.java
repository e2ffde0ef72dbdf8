/*
 * Supplies OpenServerContract.Model for injection. Each get() takes an OpenServerModel from the
 * provider and passes it through KaiFuModule.provideModel, which returns it unchanged, so callers
 * receive the provider's own instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.OpenServerModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the OpenServerModel from the provider to the module and returns it as the contract model.
 */
public final class KaiFuModule_ProvideModelFactory implements Factory<OpenServerContract.Model> {
    private final KaiFuModule module;

    private final Provider<OpenServerModel> modelProvider;

    public KaiFuModule_ProvideModelFactory(KaiFuModule module, Provider<OpenServerModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public OpenServerContract.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. Whether
        // calls share one model follows the OpenServerModel binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<OpenServerContract.Model> create(KaiFuModule module, Provider<OpenServerModel> modelProvider) {
        return new KaiFuModule_ProvideModelFactory(module, modelProvider);
    }
}
