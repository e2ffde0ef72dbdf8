package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

/**
 * Model for the user service request.
 */
public class UserServiceModel extends com.jess.arms.d.a_2 implements UserServiceContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.d gson;

    public UserServiceModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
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
    public io.reactivex.k<UserServiceResult> getUserService5(String userId) {
        // Sends the same fixed "1" and service parameter as the home model's user service call.
        return a.a(CommonService.class).getUserService(userId,"1",AppUtils.getServiceParam());
    }
}
