package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

public class ForumModel2 extends a_2 implements FriendContract.Model {
    private d gson;
    private Application application;

    public ForumModel2(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public k<FriendsResult> searchFriends(String userId, String keyword, String forumUserId, boolean detailVisible, String followType, String forumType, String pageId) {
        // The detailVisible flag is not sent; os "1" is placed fourth, between forumUserId and
        // followType.
        return a.a(CommonService.class).getForumList(userId, keyword, forumUserId, "1", followType, forumType, pageId);
    }

    @Override
    public k<BaseResult> getFriends(String userId, String postId) {
        // Follow and unfollow send identical argument lists to different endpoints, with the
        // channel id read at call time.
        return a.a(CommonService.class).userFollow("1", AppUtils2.getChannelId() + "", userId, postId);
    }

    @Override
    public k<BaseResult> removeFriend(String userId, String postId) {
        return a.a(CommonService.class).cancelUserFollow("1", AppUtils2.getChannelId() + "", userId, postId);
    }

    @Override
    public k<BaseResult> getFriendsByPage(String channelId, String userId, String postId) {
        // The channelId parameter goes in the second slot, while the app's own channel id from
        // AppUtils2 goes first.
        return a.a(CommonService.class).userThumbs(AppUtils2.getChannelId() + "", channelId, "1", userId, postId);
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }
}
