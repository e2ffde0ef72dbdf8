/*
 * Dagger Factory that returns GameInfoModule's stored GameInfoContract view on each get(),
 * throwing if it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class GameInfoModuleViewFactory implements Factory<GameInfoContract.View2> {
    private final GameInfoModule module;

    public GameInfoModuleViewFactory(GameInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GameInfoContract.View2 get() {
        // Each call reads the same module field, so callers share the instance the module was
        // constructed with.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameInfoContract.View2> create(GameInfoModule module) {
        return new GameInfoModuleViewFactory(module);
    }
}
