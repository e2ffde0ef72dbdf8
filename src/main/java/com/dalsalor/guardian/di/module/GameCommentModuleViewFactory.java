/*
 * Dagger Factory that returns GameCommentModule's stored GameCommentReplyContract view on each
 * get(), and refuses null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentReplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class GameCommentModuleViewFactory implements Factory<GameCommentReplyContract.GameCommentReplyView> {
    private final GameCommentModule module;

    public GameCommentModuleViewFactory(GameCommentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GameCommentReplyContract.GameCommentReplyView get() {
        // Since the module returns one stored field, every caller gets the same view instance; for
        // example, a module built with null makes every call throw.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameCommentReplyContract.GameCommentReplyView> create(GameCommentModule module) {
        return new GameCommentModuleViewFactory(module);
    }
}
