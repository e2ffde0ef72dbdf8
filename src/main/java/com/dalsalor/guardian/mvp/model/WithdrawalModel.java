/*
 * Wraps two remote calls. submitBind sends userAccount, pingtai, adress, codeName, phoneNumber,
 * phoneCode and pwd to appwithdrawals, and loadBindInfo queries getAppBalance with a password and
 * the current user id. Both add a fixed "1" and return the service Observable unchanged, and
 * onDestroy clears the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.AccountBindContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WithdrawalModel extends BaseModel implements AccountBindContract.AccountBindModel {

    private Gson gson;

    private Application application;

    public WithdrawalModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> submitBind(String userAccount, String pingtai, String adress, String codeName, String phoneNumber, String phoneCode, String pwd) {
        // Unlike loadBindInfo, this call adds no user id; all seven values go out in parameter
        // order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appwithdrawals(userAccount, pingtai, adress, codeName, phoneNumber, phoneCode, pwd,"1");
    }

    @Override
    public Observable<BaseResult> loadBindInfo(String pwd) {
        // The uid is turned into a string by appending "" before it is sent with the password.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(pwd,AppUtils2.getUid() +"","1");
    }
}
