/*
 * Yields QuickLoginContract.Model by fetching a LoginModel2 from modelProvider on each get() and
 * passing it through RegisterModule.provideModel, which returns that same object. The result is
 * checked for null before it is handed out.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.QuickLoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the LoginModel2 from the provider to the module and returns it as the contract model.
 */
public final class RegisterModelProvider implements Factory<QuickLoginContract.Model> {
    private final RegisterModule module;

    private final Provider<LoginModel2> modelProvider;

    public RegisterModelProvider(RegisterModule module, Provider<LoginModel2> modelProvider) {
        // These asserts act only when assertions are enabled; null arguments are otherwise stored
        // and fail in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public QuickLoginContract.Model get() {
        // Throws NullPointerException with this message if the provider gave null.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QuickLoginContract.Model> create(RegisterModule module, Provider<LoginModel2> modelProvider) {
        return new RegisterModelProvider(module, modelProvider);
    }
}
