/*
 * Loads application records and user service info for the rebate screens through the CommonService
 * Retrofit proxy, returning each Observable unchanged. Identity values come from two sources: the
 * caller's arguments, and static helpers (AppParamsUtils.getCid for the records,
 * AppUtils2.getUserId for the service lookup).
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;

/**
 * 申请记录
 */
public class RebateRecordModel extends com.jess.arms.mvp.BaseModel implements RebateRecordContract.Model {
    private Gson gson;
    private Application application;

    public RebateRecordModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<RebateRecordResult> getRebateRecords(String userId, int page, String pageSize) {
        // page is an int, unlike the string pageSize, and is passed after it. The cid is turned
        // into text by concatenating it onto an empty string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userApplyList(userId, pageSize, page, ""+AppParamsUtils.getCid(), "1");
    }

    @Override
    public io.reactivex.Observable<UserServiceResult> getUserService(String appUserId) {
        // Sends both the caller's appUserId and the user id read from AppUtils2, so the two differ
        // whenever the caller passes another id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(appUserId,"1", AppUtils2.getUserId());
    }

}
