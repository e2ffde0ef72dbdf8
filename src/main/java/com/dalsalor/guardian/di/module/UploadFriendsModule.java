/*
 * Binds FriendPublishContract for injection: the view is the instance given to the constructor and
 * kept for the module's lifetime, while the model is the UploadFriendsModel the graph builds,
 * returned unchanged under the contract type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendPublishContract;
import com.dalsalor.guardian.mvp.model.UploadFriendsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies UploadFriendsActivity as the view and UploadFriendsModel as the model of FriendPublishContract.
 */
@Module
public class UploadFriendsModule {
    private FriendPublishContract.FriendPublishView view;

    public UploadFriendsModule(FriendPublishContract.FriendPublishView view) {
        this.view = view;
    }

    @Provides
    FriendPublishContract.FriendPublishView provideView() {
        return view;
    }

    @Provides
    FriendPublishContract.FriendPublishModel provideModel(UploadFriendsModel model) {
        return model;
    }
}
