/*
 * Binds the comment-list contract: a view supplied at construction and a GameCommentModel3 exposed
 * as the contract's Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel3;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies CommentsFragment as the view and GameCommentModel3 as the model of GameCommentListContract.
 */
@Module
public class GiftModule {
    /**
     * Set once in the constructor and never reassigned in this class, so provideView returns one
     * instance per module.
     */
    private GameCommentListContract.View view;

    /**
     * A null view is accepted here but makes GiftModule's view factory throw on get().
     */
    public GiftModule(GameCommentListContract.View view) {
        this.view = view;
    }

    @Provides
    GameCommentListContract.View provideView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged; this method only narrows the concrete model to the contract
     * type.
     */
    @Provides
    GameCommentListContract.Model provideModel(GameCommentModel3 model) {
        return model;
    }
}
