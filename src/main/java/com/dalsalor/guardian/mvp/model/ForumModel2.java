/*
 * Maps the friend contract's Model calls onto four CommonService requests: a forum list search, a
 * follow, a follow cancel and a thumbs request. Each method returns the Retrofit Observable
 * unchanged. The three write requests also send the AppUtils2 channel id as a string together with
 * a fixed "1".
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ForumModel2 extends BaseModel implements FriendContract.Model {
    private Gson gson;
    private Application application;

    public ForumModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<FriendsResult> searchFriends(String userId, String keyword, String forumUserId, boolean detailVisible, String followType, String forumType, String pageId) {
        // Only the string arguments reach getForumList, and its fourth argument is always the
        // fixed "1"; detailVisible is not sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(userId, keyword, forumUserId, "1", followType, forumType, pageId);
    }

    @Override
    public Observable<BaseResult> getFriends(String userId, String postId) {
        // getFriends issues userFollow, which is a write request. removeFriend below mirrors it
        // with cancelUserFollow and the same argument order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils2.getChannelId() + "", userId, postId);
    }

    @Override
    public Observable<BaseResult> removeFriend(String userId, String postId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils2.getChannelId() + "", userId, postId);
    }

    @Override
    public Observable<BaseResult> getFriendsByPage(String channelId, String userId, String postId) {
        // The caller's channelId goes second, and AppUtils2's channel id goes first, so the
        // caller's value does not replace the app's own.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(AppUtils2.getChannelId() + "", channelId, "1", userId, postId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
