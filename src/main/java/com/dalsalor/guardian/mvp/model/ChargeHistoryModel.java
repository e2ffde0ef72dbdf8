/*
 * Model for the order-history contract: each request asks the inherited repository manager for the
 * CommonService Retrofit interface and returns that service's Observable without transforming it,
 * so subscribing, threading and error handling stay with the caller. The Gson and Application
 * passed in are only stored here and cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public class ChargeHistoryModel extends com.jess.arms.mvp.BaseModel implements OrderHistoryContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public ChargeHistoryModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The page number goes through unchanged; the app version is read from AppUtils2 on every call
     * and sent as text, followed by the fixed "1".
     */
    @Override
    public io.reactivex.Observable<OrderHistoryResult> getOrderHistory(String userId, int page, String token, boolean isRefresh) {
        // service obtained through the inherited repository manager
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getChargeList(userId, page, token, "" + AppUtils2.getAppVersion(), "1");
    }

    /**
     * This lookup sends the device id from AppUtils2 instead of the app version, and puts the
     * fixed "1" between the user id and the device id.
     */
    @Override
    public io.reactivex.Observable<UserServiceResult> getUserService6(String userId) {

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppUtils2.getDeviceId());
    }

    /**
     * No request method here reads gson or application, so clearing them after the superclass
     * teardown drops the references without changing what those methods send.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
