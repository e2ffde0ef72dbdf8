/*
 * Produces GameCategoryContract.GameCategoryModel on each get() by taking a CommonModel from
 * modelProvider, passing it to UpdateModule.provideModel, and rejecting a null result. Module and
 * provider are set once at construction; create is a static shorthand for the constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCategoryContract;
import com.dalsalor.guardian.mvp.model.CommonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the CommonModel from the provider to the module and returns it as the contract model.
 */
public final class UpdateModelProvideFactory implements Factory<GameCategoryContract.GameCategoryModel> {
    private final UpdateModule module;

    private final Provider<CommonModel> modelProvider;

    public UpdateModelProvideFactory(UpdateModule module, Provider<CommonModel> modelProvider) {
        // These asserts only run with assertions enabled; null arguments are otherwise kept and
        // fail in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GameCategoryContract.GameCategoryModel get() {
        // Preconditions.checkNotNull throws NullPointerException with the message if provideModel
        // returns null.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameCategoryContract.GameCategoryModel> create(UpdateModule module, Provider<CommonModel> modelProvider) {
        return new UpdateModelProvideFactory(module, modelProvider);
    }
}
