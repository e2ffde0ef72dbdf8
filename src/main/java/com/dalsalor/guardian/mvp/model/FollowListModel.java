/*
 * Fetches the paged list of users that the current user follows, and follows or unfollows a user.
 * Each call is an Observable from CommonService, which comes from the repository manager. Every
 * request starts with the literal "1" and the cid string. Follow and unfollow use the same
 * userFollow and cancelUserFollow endpoints as the fans and forum models.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;

public class FollowListModel extends com.jess.arms.mvp.BaseModel implements FollowContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    public FollowListModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Calling super.onDestroy() first lets the base class clean up while the fields are still
        // set.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public io.reactivex.Observable<FollowListResult> getFollowList(String pageIndex, String page_size) {
        // pageIndex and page_size arrive as strings and are passed after "1" and cid without being
        // checked or parsed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserFollowList("1", AppUtils.getCid() + "", pageIndex, page_size);
    }

    @Override
    public io.reactivex.Observable<BaseResult> followUser(String userId, String os) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils.getCid() + "", userId, os);
    }

    @Override
    public io.reactivex.Observable<BaseResult> unfollowUser(String targetId, String os) {
        // Unfollowing sends targetId in the slot where following sends userId. Both calls take os
        // as the last argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils.getCid() + "", targetId, os);
    }
}
