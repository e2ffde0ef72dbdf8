/*
 * Adapts ShareProfitModule.provideShareProfitView to a Dagger Factory; each get() returns the view
 * the module holds and throws NullPointerException with the message below if that view is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareProfitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view ShareProfitModule was built with.
 */
public final class ShareProfitModule_ProvideViewFactory implements Factory<ShareProfitContract.ShareProfitView> {
    private final ShareProfitModule module;

    public ShareProfitModule_ProvideViewFactory(ShareProfitModule module) {
        // Checked only when assertions are enabled; a null module otherwise fails in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ShareProfitContract.ShareProfitView get() {
        return Preconditions.checkNotNull(
                module.provideShareProfitView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareProfitContract.ShareProfitView> create(ShareProfitModule module) {
        return new ShareProfitModule_ProvideViewFactory(module);
    }
}
