/*
 * Offers the CommitCommentContract.View passed to its constructor and an injected
 * CommitCommentModel, typed as the contract's Model, as Dagger bindings.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommitCommentContract;
import com.dalsalor.guardian.mvp.model.CommitCommentModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies CommentActivity as the view and CommitCommentModel as the model of CommitCommentContract.
 */
@Module
public class SearchModule {
    /**
     * Stored without a null check; SearchViewProvideFactory throws if it is null when requested.
     */
    private CommitCommentContract.View view;

    public SearchModule(CommitCommentContract.View view) {
        this.view = view;
    }

    @Provides
    CommitCommentContract.View provideView() {
        return this.view;
    }

    @Provides
    CommitCommentContract.Model provideModel(CommitCommentModel model) {
        return model;
    }
}
