/*
 * Supplies StrategyContract.Model for injection: each get() asks the model provider for a
 * StrategyModel, passes it to GameStrategyModule.provideModel, and returns the result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.mvp.model.StrategyModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the StrategyModel from the provider to the module and returns it as the contract model.
 */
public final class GameStrategyModule_ProvideModelFactory implements Factory<StrategyContract.Model> {
    private final GameStrategyModule module;

    private final Provider<StrategyModel> modelProvider;

    public GameStrategyModule_ProvideModelFactory(GameStrategyModule module, Provider<StrategyModel> modelProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null module or
        // provider is only noticed when get() dereferences it.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public StrategyContract.Model get() {
        // A null result from provideModel becomes a NullPointerException carrying this message.
        // The provider is asked again on every call, so whether callers share one StrategyModel
        // depends on how that binding is scoped.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<StrategyContract.Model> create(GameStrategyModule module, Provider<StrategyModel> modelProvider) {
        return new GameStrategyModule_ProvideModelFactory(module, modelProvider);
    }
}
