/*
 * Supplies FriendsFeedContract's model: a paged forum list fetch plus follow, unfollow and
 * thumbs-up requests. All are sent through the CommonService taken from the repository manager.
 * Each method returns the Retrofit Observable unsubscribed, leaving threading and error handling
 * to the caller. onDestroy runs the base cleanup and then drops the Gson and Application
 * references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class FriendsModel extends BaseModel implements FriendsFeedContract.FriendsFeedModel {
    private Gson gson;
    private Application application;

    public FriendsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<FriendsResult> loadFeedList(String accountId, String gameId,
                                                  String pageIndex, boolean loadMore, String
                                                          pageSize, String newType, String
                                                          customTime) {
        // Sends accountId, gameId, pageIndex, pageSize, newType and customTime, with "1" in the
        // fourth slot. GameTypeModel.loadFriendsList builds exactly the same request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(accountId, gameId,
                pageIndex, "1", pageSize, newType, customTime);
    }

    @Override
    public Observable<BaseResult> submitFeedAction(String id, String newId) {
        // This is the same userFollow call as ForumModel.submitForumReply, so both models follow
        // through one endpoint.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils2
                .getVersionCode() + "", id, newId);
    }

    @Override
    public Observable<BaseResult> deleteFeed(String id, String newId) {
        // Reverses submitFeedAction through cancelUserFollow, using the same id pair.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils2
                .getVersionCode() + "", id, newId);
    }

    @Override
    public Observable<BaseResult> submitFeedReply(String id, String replyId, String userId) {
        // The order differs from the follow calls: the version string comes first, "1" third, then
        // replyId and userId. All are Strings, so a swap still compiles.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(AppUtils2.getVersionCode
                () + "", id, "1", replyId, userId);
    }

    /**
     * The base class is cleaned up first, then this class's own references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
