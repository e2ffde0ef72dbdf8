package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;

/**
 * Model for the user's forum list; its like and unlike calls go to the user follow endpoints.
 */
public class ForumModel3 extends com.jess.arms.d.a_2 implements MyFriendContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.d gson;

    public ForumModel3(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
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
    public io.reactivex.k<MyFriendContentResult> getMyForums(String pageindex, String os, String pageSize) {
        return a.a(CommonService.class).myForumList("1", AppUtils.getCid() + "", pageindex, os, pageSize);
    }

    @Override
    public io.reactivex.k<BaseResult> likeForum(String characterId, String os) {
        return a.a(CommonService.class).userFollow("1", AppUtils.getCid() + "", characterId, os);
    }

    @Override
    public io.reactivex.k<BaseResult> unlikeForum(String characterId, String os) {
        return a.a(CommonService.class).cancelUserFollow("1", AppUtils.getCid() + "", characterId, os);
    }
}
