/*
 * Supplies SettingsContract.Model for injection. Each get() takes a GeneralModel from the provider
 * and passes it through MainModule.provideModel, which returns it unchanged, so callers receive
 * the provider's instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.GeneralModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the GeneralModel from the provider to the module and returns it as the contract model.
 */
public final class MainModule_ProvideModelFactory implements Factory<SettingsContract.Model> {
    private final MainModule module;

    private final Provider<GeneralModel> modelProvider;

    public MainModule_ProvideModelFactory(MainModule module, Provider<GeneralModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public SettingsContract.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. Whether
        // calls share a model follows the GeneralModel binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<SettingsContract.Model> create(MainModule module, Provider<GeneralModel> modelProvider) {
        return new MainModule_ProvideModelFactory(module, modelProvider);
    }
}
