/*
 * Produces FileUploadContract.Model for Dagger using PresenterModule. Each get() obtains a
 * UserIconModel from the provider, routes it through provideModel, and null-checks the result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FileUploadContract;
import com.dalsalor.guardian.mvp.model.UserIconModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the UserIconModel from the provider to the module and returns it as the contract model.
 */
public final class PresenterFactory implements Factory<FileUploadContract.Model> {
    private final PresenterModule module;

    private final Provider<UserIconModel> modelProvider;

    public PresenterFactory(PresenterModule module, Provider<UserIconModel> modelProvider) {
        // Effective only with assertions enabled; otherwise a null module or provider is stored
        // and fails on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public FileUploadContract.Model get() {
        // The provider runs on each call, so sharing of the model depends on its scope. A null
        // result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FileUploadContract.Model> create(PresenterModule module, Provider<UserIconModel> modelProvider) {
        return new PresenterFactory(module, modelProvider);
    }
}
