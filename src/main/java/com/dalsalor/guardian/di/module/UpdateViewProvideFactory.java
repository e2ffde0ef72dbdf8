/*
 * Lets the dependency graph obtain the GameCategoryContract view from an UpdateModule; the
 * constructor and create only store the module, and all work happens in get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module.
 */
public final class UpdateViewProvideFactory implements Factory<GameCategoryContract.GameCategoryView> {
    private final UpdateModule module;

    public UpdateViewProvideFactory(UpdateModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GameCategoryContract.GameCategoryView get() {
        // A module built with a null view makes this throw a NullPointerException with this
        // message, so the failure surfaces here rather than later at the point of use.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameCategoryContract.GameCategoryView> create(UpdateModule module) {
        return new UpdateViewProvideFactory(module);
    }
}
