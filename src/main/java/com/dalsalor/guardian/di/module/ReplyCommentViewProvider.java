/*
 * Turns ReplyCommentModule.provideView into a Dagger Factory; get() returns the module's stored
 * view on each call and raises NullPointerException with the message below when that view is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class ReplyCommentViewProvider implements Factory<ReplyCommentContract.ReplyCommentView> {
    private final ReplyCommentModule module;

    public ReplyCommentViewProvider(ReplyCommentModule module) {
        // Effective only with assertions enabled; a null module otherwise fails in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ReplyCommentContract.ReplyCommentView get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReplyCommentContract.ReplyCommentView> create(ReplyCommentModule module) {
        return new ReplyCommentViewProvider(module);
    }
}
