/*
 * Requests a share link for a user and an app, adding the channel read from the installed APK
 * through AppUtils. The Observable from CommonService.getShareLink is returned unchanged, and Gson
 * and Application are only stored and later cleared.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public class ShareLinkModel extends com.jess.arms.mvp.BaseModel implements SubmitContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public ShareLinkModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * submitRequest reads neither field, so clearing them after the superclass teardown does not
     * affect it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The channel is looked up on every call, before the request is built, so each request carries
     * the value read at that moment.
     */
    @Override
    public io.reactivex.Observable<BaseResult> submitRequest(String userId,String token, String appId, String shareType) {
        //获取推广链接
        String channel = AppUtils.getChannelFromApk(AppUtils2.getContext());
        // String concatenation turns a null appId into the four-letter text null, so a null id
        // still produces a request instead of failing here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(userId, token, "" + appId, shareType,channel);
    }
}
