/*
 * Supplies LoginContract.Model for injection. Each get() takes a LoginModel from the provider and
 * passes it through LoginModule.provideModel, which returns it unchanged.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the LoginModel from the provider to the module and returns it as the contract model.
 */
public final class LoginModule_ProvideModelFactory implements Factory<LoginContract.Model> {
    private final LoginModule module;

    private final Provider<LoginModel> modelProvider;

    public LoginModule_ProvideModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoginContract.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. Instance
        // sharing across calls follows the LoginModel binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<LoginContract.Model> create(LoginModule module, Provider<LoginModel> modelProvider) {
        return new LoginModule_ProvideModelFactory(module, modelProvider);
    }
}
