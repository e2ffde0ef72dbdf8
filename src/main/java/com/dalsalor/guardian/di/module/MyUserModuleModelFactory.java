/*
 * Produces ShareUserContract.Model for Dagger. Each get() retrieves a ShareRegistModel from the
 * provider, feeds it to MyUserModule.provideModel, and null-checks the returned value.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.ShareRegistModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the ShareRegistModel from the provider to MyUserModule and returns it as the contract model.
 */
public final class MyUserModuleModelFactory implements Factory<ShareUserContract.Model> {
    private final MyUserModule module;

    private final Provider<ShareRegistModel> modelProvider;

    public MyUserModuleModelFactory(MyUserModule module, Provider<ShareRegistModel> modelProvider) {
        // Active only when assertions are enabled; without them nulls are stored and fail later,
        // when get() runs.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ShareUserContract.Model get() {
        // The provider is asked on each call, so model sharing follows the provider's scope. A
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareUserContract.Model> create(MyUserModule module, Provider<ShareRegistModel> modelProvider) {
        return new MyUserModuleModelFactory(module, modelProvider);
    }
}
