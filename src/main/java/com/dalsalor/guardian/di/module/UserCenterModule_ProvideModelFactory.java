/*
 * Adapts UserCenterModule.provideModel to the Factory interface: the module and a UserCenterModel
 * provider are stored at construction, and each get() asks the provider for a model, hands it to
 * the module and returns the result under the VipContract type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.UserCenterModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the UserCenterModel from the provider to the module and returns it as the contract model.
 */
public final class UserCenterModule_ProvideModelFactory implements Factory<VipContract.VipModel> {
    private final UserCenterModule module;
    private final Provider<UserCenterModel> modelProvider;

    public UserCenterModule_ProvideModelFactory(UserCenterModule module, Provider<UserCenterModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VipContract.VipModel get() {
        // The provider is asked on every call, so whether callers share one model depends on that
        // provider, not on this class.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VipContract.VipModel> create(UserCenterModule module, Provider<UserCenterModel> modelProvider) {
        return new UserCenterModule_ProvideModelFactory(module, modelProvider);
    }
}
