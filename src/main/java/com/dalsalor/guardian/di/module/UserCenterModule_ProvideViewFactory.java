/*
 * Adapts UserCenterModule.provideView to the Factory interface; create is a static shortcut for
 * the constructor, and get() throws a NullPointerException with the message below when the module
 * holds a null view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.VipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class UserCenterModule_ProvideViewFactory implements Factory<VipContract.VipView> {
    private final UserCenterModule module;

    public UserCenterModule_ProvideViewFactory(UserCenterModule module) {
        this.module = module;
    }

    @Override
    public VipContract.VipView get() {
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VipContract.VipView> create(UserCenterModule module) {
        return new UserCenterModule_ProvideViewFactory(module);
    }
}
