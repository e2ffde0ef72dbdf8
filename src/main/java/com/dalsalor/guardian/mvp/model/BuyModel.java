/*
 * Implements the UserInfoContract model: loadUserInfo builds a request through the repository
 * manager and returns the Observable for the caller to subscribe to, and onDestroy drops the
 * stored Gson and Application references after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.UserInfoContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model of the purchase form: the customer service contacts for the signed-in user.
 */
public class BuyModel extends BaseModel implements UserInfoContract.UserInfoModel {
    private Gson gson;
    private Application application;

    public BuyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UserServiceResult> loadUserInfo(String userId) {
        // obtainRetrofitService supplies the CommonService implementation; the second argument is
        // always "1" and the third is whatever AppUtils2.getDeviceId() returns, so only userId
        // varies from call to call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppUtils2.getDeviceId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
