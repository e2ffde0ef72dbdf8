/*
 * Dagger module that stores the view passed to its constructor and binds that view, and the
 * GameCommentModel injected by the graph, to CommentListContract's view and model types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentListContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies FlauntFragment as the view and GameCommentModel as the model of CommentListContract.
 */
@Module
public class FlauntModule {
    private CommentListContract.CommentListView view;

    public FlauntModule(CommentListContract.CommentListView view) {
        this.view = view;
    }

    /**
     * Package-private, so it is reachable from factories in this package, such as
     * FlauntModule_ProvideViewFactory.
     */
    @Provides
    CommentListContract.CommentListView provideView() {
        return this.view;
    }

    @Provides
    CommentListContract.CommentListModel provideModel(GameCommentModel model) {
        return model;
    }
}
