/*
 * Requests the user-service data for a user id through CommonService and returns the Observable
 * unchanged. onDestroy() clears Gson and Application after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public class UserServiceModel extends com.jess.arms.mvp.BaseModel implements UserServiceContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    public UserServiceModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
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
    public io.reactivex.Observable<UserServiceResult> getUserService(String userId) {
        // This is the same request as HomeGameModel.getUserService: userId, the literal "1", and
        // AppUtils.getServiceParam(). The last value is read at call time, so a change to it shows
        // up on the next call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId,"1",AppUtils.getServiceParam());
    }
}
