/*
 * Implements Factory for WelfareApplyContract's view by delegating to one stored module; the
 * static provideWelfareApplyView is just a constructor shortcut, and get() rereads the module on
 * each call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view WelfareApplyDetailActivityModule was built with.
 */
public final class WelfareApplyDetailViewModule implements Factory<WelfareApplyContract.WelfareApplyView> {
    private final WelfareApplyDetailActivityModule module;

    public WelfareApplyDetailViewModule(WelfareApplyDetailActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WelfareApplyContract.WelfareApplyView get() {
        // A module built with a null view makes this throw a NullPointerException with the message
        // below, so a null never leaves this factory.
        return Preconditions.checkNotNull(
                module.provideWelfareApplyView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelfareApplyContract.WelfareApplyView> provideWelfareApplyView(WelfareApplyDetailActivityModule module) {
        return new WelfareApplyDetailViewModule(module);
    }
}
