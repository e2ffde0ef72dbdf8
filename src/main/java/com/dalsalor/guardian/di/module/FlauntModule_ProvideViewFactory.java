/*
 * Dagger Factory that hands out FlauntModule's stored CommentListContract view on each get(),
 * failing fast when the module holds null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class FlauntModule_ProvideViewFactory implements Factory<CommentListContract.CommentListView> {
    private final FlauntModule module;

    public FlauntModule_ProvideViewFactory(FlauntModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommentListContract.CommentListView get() {
        // For example, a module built with a null view makes this call throw NullPointerException
        // with the message below, rather than injecting null.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentListContract.CommentListView> create(FlauntModule module) {
        return new FlauntModule_ProvideViewFactory(module);
    }
}
