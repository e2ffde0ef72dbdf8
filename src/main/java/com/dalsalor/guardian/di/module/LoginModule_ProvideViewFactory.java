/*
 * Supplies LoginContract.View for injection. It returns the view LoginModule stored at
 * construction, so repeated get() calls on one module give one instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class LoginModule_ProvideViewFactory implements Factory<LoginContract.View> {
    private final LoginModule module;

    public LoginModule_ProvideViewFactory(LoginModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public LoginContract.View get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<LoginContract.View> create(LoginModule module) {
        return new LoginModule_ProvideViewFactory(module);
    }
}
