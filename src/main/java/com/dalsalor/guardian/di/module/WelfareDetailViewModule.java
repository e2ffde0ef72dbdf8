/*
 * Implements Factory for WelfareDetailContract's view by delegating to one stored module; the
 * static provideWelfareDetailView is just a constructor shortcut, and get() rereads the module on
 * each call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view WelfareDetailActivityModule was built with.
 */
public final class WelfareDetailViewModule implements Factory<WelfareDetailContract.WelfareDetailView> {
    private final WelfareDetailActivityModule module;

    public WelfareDetailViewModule(WelfareDetailActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WelfareDetailContract.WelfareDetailView get() {
        // A module built with a null view makes this throw a NullPointerException with the message
        // below, so a null never leaves this factory.
        return Preconditions.checkNotNull(
                module.provideWelfareDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelfareDetailContract.WelfareDetailView> provideWelfareDetailView(WelfareDetailActivityModule module) {
        return new WelfareDetailViewModule(module);
    }
}
