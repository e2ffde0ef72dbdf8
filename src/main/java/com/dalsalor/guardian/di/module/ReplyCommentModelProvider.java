/*
 * Supplies ReplyCommentContract.ReplyCommentModel by drawing a CommentModel2 from modelProvider on
 * each get() and passing it through ReplyCommentModule.provideModel, which returns its argument as
 * is. Whether repeated calls share a model is decided by the provider, not here.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the CommentModel2 from the provider to the module and returns it as the contract model.
 */
public final class ReplyCommentModelProvider implements Factory<ReplyCommentContract.ReplyCommentModel> {
    private final ReplyCommentModule module;

    private final Provider<CommentModel2> modelProvider;

    public ReplyCommentModelProvider(ReplyCommentModule module, Provider<CommentModel2> modelProvider) {
        // Active only when assertions are enabled; otherwise null arguments are stored and fail
        // later in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ReplyCommentContract.ReplyCommentModel get() {
        // A null from the provider is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReplyCommentContract.ReplyCommentModel> create(ReplyCommentModule module, Provider<CommentModel2> modelProvider) {
        return new ReplyCommentModelProvider(module, modelProvider);
    }
}
