/*
 * Produces RecommendContract.Model on each get() by taking a HomeModel from modelProvider, passing
 * it to GameFragmentModule.provideModel, and rejecting a null result. Module and provider are
 * fixed at construction, and create is a static shorthand for the constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the HomeModel from the provider to the module and returns it as the contract model.
 */
public final class RecommendModulePresenterFactory implements Factory<RecommendContract.Model> {
    private final GameFragmentModule module;

    private final Provider<HomeModel> modelProvider;

    public RecommendModulePresenterFactory(GameFragmentModule module, Provider<HomeModel> modelProvider) {
        // Effective only with assertions enabled; null arguments otherwise fail at get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public RecommendContract.Model get() {
        // Preconditions.checkNotNull throws NullPointerException with the message when
        // provideModel returns null.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendContract.Model> create(GameFragmentModule module, Provider<HomeModel> modelProvider) {
        return new RecommendModulePresenterFactory(module, modelProvider);
    }
}
