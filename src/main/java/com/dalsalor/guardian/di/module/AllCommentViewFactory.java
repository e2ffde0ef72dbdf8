/*
 * Wraps AllCommentModule.provideView as a Dagger Factory that returns the module's stored view on
 * every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class AllCommentViewFactory implements Factory<CommentContract.View2> {
    private final AllCommentModule module;

    public AllCommentViewFactory(AllCommentModule module) {
        // Effective only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public CommentContract.View2 get() {
        // Throws a NullPointerException with this message if the module was built with a null
        // view. Each call returns the same stored view because the module just returns its field.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentContract.View2> create(AllCommentModule module) {
        return new AllCommentViewFactory(module);
    }
}
