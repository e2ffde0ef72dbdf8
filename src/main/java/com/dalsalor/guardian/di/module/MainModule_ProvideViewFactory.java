/*
 * Supplies SettingsContract.View for injection. It returns the view MainModule stored at
 * construction, so every get() on one module yields the same object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class MainModule_ProvideViewFactory implements Factory<SettingsContract.View> {
    private final MainModule module;

    public MainModule_ProvideViewFactory(MainModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingsContract.View get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<SettingsContract.View> create(MainModule module) {
        return new MainModule_ProvideViewFactory(module);
    }
}
