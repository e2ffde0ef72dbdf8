package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;

/**
 * Model for the user follow list and for following or unfollowing a user.
 */
public class FollowListModel extends com.jess.arms.d.a_2 implements FollowContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.d gson;

    public FollowListModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }


    @Override
    public io.reactivex.k<FollowListResult> getFollowList(String pageIndex, String page_size) {
        return a.a(CommonService.class).getUserFollowList("1", AppUtils.getCid() + "", pageIndex, page_size);
    }

    @Override
    public io.reactivex.k<BaseResult> followUser(String userId, String os) {
        return a.a(CommonService.class).userFollow("1", AppUtils.getCid() + "", userId, os);
    }

    @Override
    public io.reactivex.k<BaseResult> unfollowUser(String targetId, String os) {
        return a.a(CommonService.class).cancelUserFollow("1", AppUtils.getCid() + "", targetId, os);
    }
}
