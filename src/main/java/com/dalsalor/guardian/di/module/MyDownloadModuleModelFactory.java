/*
 * Produces UserServiceContract.Model for Dagger. Each get() takes a UserServiceModel from the
 * provider, hands it to MyDownloadModule.provideModel, and null-checks what comes back.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.UserServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the UserServiceModel from the provider to the module and returns it as the contract model.
 */
public final class MyDownloadModuleModelFactory implements Factory<UserServiceContract.Model> {
    private final MyDownloadModule module;

    private final Provider<UserServiceModel> modelProvider;

    public MyDownloadModuleModelFactory(MyDownloadModule module, Provider<UserServiceModel> modelProvider) {
        // Checked only when assertions are enabled; without them a null argument is stored and
        // fails later inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserServiceContract.Model get() {
        // The provider is called on each get(), so one shared model or a fresh one per call
        // depends on that provider's scope. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserServiceContract.Model> create(MyDownloadModule module, Provider<UserServiceModel> modelProvider) {
        return new MyDownloadModuleModelFactory(module, modelProvider);
    }
}
