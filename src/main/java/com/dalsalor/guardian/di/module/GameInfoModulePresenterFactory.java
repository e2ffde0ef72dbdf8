/*
 * Dagger Factory for GameInfoContract's model, despite its name. Each get() obtains a GameModel
 * from the provider, passes it through GameInfoModule.provideModel and returns it as the contract
 * type. A null result raises NullPointerException.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.dalsalor.guardian.mvp.model.GameModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the GameModel from the provider to the module and returns it as the contract model.
 */
public final class GameInfoModulePresenterFactory implements Factory<GameInfoContract.Model> {
    private final GameInfoModule module;

    private final Provider<GameModel> modelProvider;

    public GameInfoModulePresenterFactory(GameInfoModule module, Provider<GameModel> modelProvider) {
        // Enforced only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GameInfoContract.Model get() {
        // The provider is asked on every call, so whether GameModel instances are shared follows
        // the provider's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameInfoContract.Model> create(GameInfoModule module, Provider<GameModel> modelProvider) {
        return new GameInfoModulePresenterFactory(module, modelProvider);
    }
}
