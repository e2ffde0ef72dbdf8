/*
 * Produces UserServiceContract2.UserServiceModel by fetching a SplashModel from modelProvider on
 * each get() and passing it through SplashModule.provideModel, which returns it as is. Whether
 * callers share one SplashModel depends on the provider.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract2;
import com.dalsalor.guardian.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the SplashModel from the provider to the module and returns it as the contract model.
 */
public final class SplashModule_ProvideModelFactory implements Factory<UserServiceContract2.UserServiceModel> {
    private final SplashModule module;

    private final Provider<SplashModel> modelProvider;

    public SplashModule_ProvideModelFactory(SplashModule module, Provider<SplashModel> modelProvider) {
        // Active only with assertions enabled; otherwise null arguments are stored and fail on the
        // first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserServiceContract2.UserServiceModel get() {
        // A null from the provider becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserServiceContract2.UserServiceModel> create(SplashModule module, Provider<SplashModel> modelProvider) {
        return new SplashModule_ProvideModelFactory(module, modelProvider);
    }
}
