/*
 * Dagger Factory for UserAwardContract's model. Each get() fetches a PasswordModel from the
 * provider, hands it to ForgetPwdModule.provideModel and returns the outcome as the contract type.
 * A null outcome throws NullPointerException instead of being injected.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserAwardContract;
import com.dalsalor.guardian.mvp.model.PasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the PasswordModel from the provider to the module and returns it as the contract model.
 */
public final class ForgetPwdModuleModelFactory implements Factory<UserAwardContract.UserAwardModel> {
    private final ForgetPwdModule module;

    private final Provider<PasswordModel> modelProvider;

    public ForgetPwdModuleModelFactory(ForgetPwdModule module, Provider<PasswordModel> modelProvider) {
        // Effective only with assertions enabled; otherwise nulls pass and fail at the first
        // get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserAwardContract.UserAwardModel get() {
        // The provider is called on every get(), so instance reuse follows the provider's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserAwardContract.UserAwardModel> create(ForgetPwdModule module, Provider<PasswordModel> modelProvider) {
        return new ForgetPwdModuleModelFactory(module, modelProvider);
    }
}
