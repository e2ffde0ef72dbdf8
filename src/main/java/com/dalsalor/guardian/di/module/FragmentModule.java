/*
 * Dagger module that keeps a CommentContract2 view from its constructor and binds that view, and
 * the CommentModel from the graph, to the contract's view and model types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract2;
import com.dalsalor.guardian.mvp.model.CommentModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies GongLueFragment as the view and CommentModel as the model of CommentContract2.
 */
@Module
public class FragmentModule {
    private CommentContract2.View2 view;

    public FragmentModule(CommentContract2.View2 view) {
        this.view = view;
    }

    /**
     * Package-private, so it is called from factories in this package.
     */
    @Provides
    CommentContract2.View2 provideView() {
        return this.view;
    }

    @Provides
    CommentContract2.Model provideModel(CommentModel model) {
        return model;
    }
}
