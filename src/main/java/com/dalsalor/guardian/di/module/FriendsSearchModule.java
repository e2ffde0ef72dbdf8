/*
 * Dagger module that keeps a FriendsFeedContract view and binds it, together with the FriendsModel
 * from the graph, to the contract's view and model interfaces.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;
import com.dalsalor.guardian.mvp.model.FriendsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies FriendsSearchActivity as the view and FriendsModel as the model of FriendsFeedContract.
 */
@Module
public class FriendsSearchModule {
    private FriendsFeedContract.FriendsFeedView view;

    public FriendsSearchModule(FriendsFeedContract.FriendsFeedView view) {
        this.view = view;
    }

    /**
     * Package-private and unchecked; FriendsSearchModuleViewFactory adds the null check around it.
     */
    @Provides
    FriendsFeedContract.FriendsFeedView provideView() {
        return view;
    }

    @Provides
    FriendsFeedContract.FriendsFeedModel provideModel(FriendsModel model) {
        return model;
    }
}
