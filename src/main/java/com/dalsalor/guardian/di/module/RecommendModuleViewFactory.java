/*
 * Wraps GameFragmentModule.provideView in a Dagger Factory for RecommendContract.View2, calling it
 * on each get() and throwing NullPointerException if it returns null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class RecommendModuleViewFactory implements Factory<RecommendContract.View2> {
    private final GameFragmentModule module;

    public RecommendModuleViewFactory(GameFragmentModule module) {
        // Only checked with assertions enabled; otherwise a null module fails inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public RecommendContract.View2 get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendContract.View2> create(GameFragmentModule module) {
        return new RecommendModuleViewFactory(module);
    }
}
