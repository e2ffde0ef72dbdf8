package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.UserServiceContract2;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model of the splash screen: loads the customer-service contacts.
 */
public class SplashModel extends BaseModel implements UserServiceContract2.UserServiceModel {
    private Gson gson;
    private Application application;

    public SplashModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Drops both references so a destroyed model stops holding the Application.
     * loadUserServiceInfo reads neither field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * params is the app user id; os "1" and the device id as in the other models' calls.
     */
    @Override
    public Observable<UserServiceResult> loadUserServiceInfo(String params) {
        // The device id is read on each call and sent as the imei query; os is always "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(params, "1", AppUtils2.getDeviceId());
    }
}
