/*
 * Makes RegisterModule.provideView available as a Dagger Factory; every get() returns the module's
 * view and throws NullPointerException when the module was built with null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.QuickLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class RegisterViewProvider implements Factory<QuickLoginContract.View> {
    private final RegisterModule module;

    public RegisterViewProvider(RegisterModule module) {
        // Checked only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public QuickLoginContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QuickLoginContract.View> create(RegisterModule module) {
        return new RegisterViewProvider(module);
    }
}
