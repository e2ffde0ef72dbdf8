/*
 * Keeps the ReplyCommentView given at construction and exposes it as a Dagger binding, together
 * with an injected CommentModel2 typed as ReplyCommentModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies ReplyCommentActivity as the view and CommentModel2 as the model of ReplyCommentContract.
 */
@Module
public class ReplyCommentModule {
    /**
     * Stored without a null check; ReplyCommentViewProvider throws if it is null when requested.
     */
    private ReplyCommentContract.ReplyCommentView view;

    public ReplyCommentModule(ReplyCommentContract.ReplyCommentView view) {
        this.view = view;
    }

    @Provides
    ReplyCommentContract.ReplyCommentView provideView() {
        return this.view;
    }

    @Provides
    ReplyCommentContract.ReplyCommentModel provideModel(CommentModel2 model) {
        return model;
    }
}
