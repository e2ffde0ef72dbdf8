/*
 * Wraps DetailCommentModule.provideView as a Dagger Factory that returns the stored view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class DetailCommentModule_ProvideViewFactory implements Factory<GameCommentDetailContract.View> {
    private final DetailCommentModule module;

    public DetailCommentModule_ProvideViewFactory(DetailCommentModule module) {
        // Checked only when assertions are enabled, so a null module otherwise surfaces at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public GameCommentDetailContract.View get() {
        // If the module was built with a null view, this throws a NullPointerException with the
        // message. Otherwise it returns the same view on every call.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameCommentDetailContract.View> create(DetailCommentModule module) {
        return new DetailCommentModule_ProvideViewFactory(module);
    }
}
