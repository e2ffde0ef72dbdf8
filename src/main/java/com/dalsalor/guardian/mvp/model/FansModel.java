package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;

/**
 * Model for the fans list and for following or unfollowing a fan.
 */
public class FansModel extends com.jess.arms.d.a_2 implements FansContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.d gson;

    public FansModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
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
    public io.reactivex.k<FansListResult> getFansList(String page, String pageSize) {
        return a.a(CommonService.class).getMyFansList("1", AppUtils.getCid() + "", page, pageSize);
    }

    @Override
    public io.reactivex.k<BaseResult> followFan(String fansId, String os) {
        return a.a(CommonService.class).userFollow("1", AppUtils.getCid() + "", fansId, os);
    }

    @Override
    public io.reactivex.k<BaseResult> unfollowFan(String targetId, String os) {
        return a.a(CommonService.class).cancelUserFollow("1", AppUtils.getCid() + "", targetId, os);
    }
}
