/*
 * Keeps the view it was constructed with and returns both the view and the injected model under
 * CommentContract's types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies AllCommentFragment as the view and GameCommentModel2 as the model of CommentContract.
 */
@Module
public class AllCommentModule {
    /**
     * Stored without a null check; a null here only surfaces when a factory wraps provideView.
     */
    private CommentContract.View2 view;

    public AllCommentModule(CommentContract.View2 view) {
        this.view = view;
    }

    @Provides
    CommentContract.View2 provideView() {
        return this.view;
    }

    @Provides
    CommentContract.Model provideModel(GameCommentModel2 model) {
        return model;
    }
}
