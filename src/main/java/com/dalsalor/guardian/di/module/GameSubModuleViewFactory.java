/*
 * Supplies WelfareContract.View2 for injection. It returns the view GameSubModule stored at
 * construction, so every get() on one module gives the same instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class GameSubModuleViewFactory implements Factory<WelfareContract.View2> {
    private final GameSubModule module;

    public GameSubModuleViewFactory(GameSubModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public WelfareContract.View2 get() {
        // If the module was built with a null view, every call throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<WelfareContract.View2> create(GameSubModule module) {
        return new GameSubModuleViewFactory(module);
    }
}
