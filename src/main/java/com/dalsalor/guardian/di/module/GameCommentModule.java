/*
 * Dagger module that stores a GameCommentReplyContract view and binds it, along with the
 * ArticleCommentModel built by the graph, to the contract's view and model interfaces.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentReplyContract;
import com.dalsalor.guardian.mvp.model.ArticleCommentModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies GameCommentActivity as the view and ArticleCommentModel as the model of GameCommentReplyContract.
 */
@Module
public class GameCommentModule {
    /**
     * Assigned once in the constructor; a null value is kept and only caught by the view factory.
     */
    private GameCommentReplyContract.GameCommentReplyView view;

    public GameCommentModule(GameCommentReplyContract.GameCommentReplyView view) {
        this.view = view;
    }

    @Provides
    GameCommentReplyContract.GameCommentReplyView provideView() {
        return this.view;
    }

    /**
     * Returns the injected object unchanged, so its lifetime is whatever the graph gives
     * ArticleCommentModel.
     */
    @Provides
    GameCommentReplyContract.GameCommentReplyModel provideModel(ArticleCommentModel model) {
        return model;
    }
}
