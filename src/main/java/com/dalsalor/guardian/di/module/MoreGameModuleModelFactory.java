/*
 * Lets Dagger produce PlatformContract.Model. Each get() pulls a HomeGameModel from the provider,
 * passes it through MoreGameModule.provideModel, and null-checks the result before returning it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.HomeGameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the HomeGameModel from the provider to the module and returns it as the contract model.
 */
public final class MoreGameModuleModelFactory implements Factory<PlatformContract.Model> {
    private final MoreGameModule module;

    private final Provider<HomeGameModel> modelProvider;

    public MoreGameModuleModelFactory(MoreGameModule module, Provider<HomeGameModel> modelProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails later, in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public PlatformContract.Model get() {
        // The provider is asked again on every call, so whether callers share one model depends on
        // how that provider is scoped. A null result throws NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlatformContract.Model> create(MoreGameModule module, Provider<HomeGameModel> modelProvider) {
        return new MoreGameModuleModelFactory(module, modelProvider);
    }
}
