/*
 * Dagger module that holds a ForumDetailContract view from its constructor and binds it, plus the
 * graph's ForumModel, to the contract's view and model interfaces.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ForumDetailContract;
import com.dalsalor.guardian.mvp.model.ForumModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies FriendsDetailActivity as the view and ForumModel as the model of ForumDetailContract.
 */
@Module
public class FriendsDetailModule {
    /**
     * No null check on assignment; a null view only fails once a factory wraps provideView().
     */
    private ForumDetailContract.ForumDetailView view;

    public FriendsDetailModule(ForumDetailContract.ForumDetailView view) {
        this.view = view;
    }

    @Provides
    ForumDetailContract.ForumDetailView provideView() {
        return view;
    }

    @Provides
    ForumDetailContract.ForumDetailModel provideModel(ForumModel model) {
        return model;
    }
}
