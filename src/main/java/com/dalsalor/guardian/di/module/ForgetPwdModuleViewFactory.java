/*
 * Dagger Factory returning, on each get(), the UserAwardContract view that ForgetPwdModule was
 * built with, and rejecting null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserAwardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class ForgetPwdModuleViewFactory implements Factory<UserAwardContract.UserAwardView> {
    private final ForgetPwdModule module;

    public ForgetPwdModuleViewFactory(ForgetPwdModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserAwardContract.UserAwardView get() {
        // Because the module returns the same stored field, repeated calls give back one instance;
        // a null field throws here.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserAwardContract.UserAwardView> create(ForgetPwdModule module) {
        return new ForgetPwdModuleViewFactory(module);
    }
}
