/*
 * Supplies StrategyContract.View2 for injection by asking GameStrategyModule.provideView() on each
 * get() call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.StrategyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class GameStrategyModule_ProvideViewFactory implements Factory<StrategyContract.View2> {
    private final GameStrategyModule module;

    public GameStrategyModule_ProvideViewFactory(GameStrategyModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public StrategyContract.View2 get() {
        // Turns a null view from the module into a NullPointerException with this message instead
        // of handing null to whoever asked for the view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<StrategyContract.View2> create(GameStrategyModule module) {
        return new GameStrategyModule_ProvideViewFactory(module);
    }
}
