/*
 * Sends fan-list, follow and unfollow requests through the CommonService Retrofit interface, which
 * it gets from the injected repository manager on each call. Each method returns the service's
 * Observable as it is, with no scheduler or error handling added here. Every request starts with
 * the literal "1" followed by the client id from AppUtils.getCid(), turned into a string.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;

public class FansModel extends com.jess.arms.mvp.BaseModel implements FansContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    public FansModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and only then are the two held references set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public io.reactivex.Observable<FansListResult> getFansList(String page, String pageSize) {
        // Page and page size are passed on as strings without any checks. Appending "" turns the
        // cid into text, so a getCid() of 7 is sent as "7".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyFansList("1", AppUtils.getCid() + "", page, pageSize);
    }

    @Override
    public io.reactivex.Observable<BaseResult> followFan(String fansId, String os) {
        // Follow and unfollow use the same userFollow and cancelUserFollow endpoints as the
        // follow-list model, with the fan's id in third place.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils.getCid() + "", fansId, os);
    }

    @Override
    public io.reactivex.Observable<BaseResult> unfollowFan(String targetId, String os) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils.getCid() + "", targetId, os);
    }
}
