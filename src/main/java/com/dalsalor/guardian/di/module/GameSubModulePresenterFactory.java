/*
 * Supplies WelfareContract.Model for injection. Each get() takes a VipModel from the provider and
 * passes it through GameSubModule.provideModel, which returns its argument unchanged, so the
 * result is that same VipModel instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareContract;
import com.dalsalor.guardian.mvp.model.VipModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the VipModel from the provider to the module and returns it as the contract model.
 */
public final class GameSubModulePresenterFactory implements Factory<WelfareContract.Model> {
    private final GameSubModule module;

    private final Provider<VipModel> modelProvider;

    public GameSubModulePresenterFactory(GameSubModule module, Provider<VipModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument surfaces as an
        // exception inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WelfareContract.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. A new or
        // shared model per call depends on the VipModel binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<WelfareContract.Model> create(GameSubModule module, Provider<VipModel> modelProvider) {
        return new GameSubModulePresenterFactory(module, modelProvider);
    }
}
