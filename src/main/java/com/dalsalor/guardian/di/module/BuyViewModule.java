/*
 * Wraps BuyModule.provideView as a Dagger Factory that returns the module's stored view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class BuyViewModule implements Factory<UserInfoContract.UserInfoView> {
    private final BuyModule module;

    public BuyViewModule(BuyModule module) {
        // Checked only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public UserInfoContract.UserInfoView get() {
        // A null view from the module causes a NullPointerException with this message. Otherwise
        // the same stored view is returned on every call.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoContract.UserInfoView> provideView(BuyModule module) {
        return new BuyViewModule(module);
    }
}
