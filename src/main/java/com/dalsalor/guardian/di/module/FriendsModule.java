/*
 * Dagger module serving two contracts. Each constructor fills only one of the two view fields, so
 * a module built for the list side returns null from provideFeedView() and vice versa. The model
 * methods ignore the views and just pass their injected argument through.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.dalsalor.guardian.mvp.contract.FriendsListContract;
import com.dalsalor.guardian.mvp.model.ForumModel2;
import com.dalsalor.guardian.mvp.model.GameTypeModel;

import dagger.Module;
import dagger.Provides;

/**
 * The community module: FriendsFragment (FriendsListContract, GameTypeModel) and the feed tabs
 * (FriendContract, ForumModel2) each build it with their own view.
 */
@Module
public class FriendsModule {
    private FriendsListContract.FriendsListView listView;
    private FriendContract.View2 feedView;

    /**
     * Overloads chosen by the argument's static type; an object implementing both view interfaces
     * makes the call ambiguous unless it is cast.
     */
    public FriendsModule(FriendsListContract.FriendsListView view) {
        this.listView = view;
    }

    public FriendsModule(FriendContract.View2 view) {
        this.feedView = view;
    }

    /**
     * For example, after new FriendsModule(feedView), this returns null and
     * FriendsModuleViewFactory's get() throws NullPointerException.
     */
    @Provides
    FriendsListContract.FriendsListView provideListView() {
        return listView;
    }

    @Provides
    FriendsListContract.FriendsListModel provideListModel(GameTypeModel model) {
        return model;
    }

    @Provides
    FriendContract.View2 provideFeedView() {
        return feedView;
    }

    @Provides
    FriendContract.Model provideFeedModel(ForumModel2 model) {
        return model;
    }
}
