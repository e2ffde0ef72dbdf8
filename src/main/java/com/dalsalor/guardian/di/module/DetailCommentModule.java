/*
 * Stores the view it was built with and returns both it and the injected CommentInfoModel under
 * GameCommentDetailContract's interface types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;
import com.dalsalor.guardian.mvp.model.CommentInfoModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies DetailCommentFragment as the view and CommentInfoModel as the model of GameCommentDetailContract.
 */
@Module
public class DetailCommentModule {
    /**
     * Kept as given, with no null check.
     */
    private GameCommentDetailContract.View view;

    public DetailCommentModule(GameCommentDetailContract.View view) {
        this.view = view;
    }

    @Provides
    GameCommentDetailContract.View provideView() {
        return this.view;
    }

    @Provides
    GameCommentDetailContract.Model provideModel(CommentInfoModel model) {
        return model;
    }
}
