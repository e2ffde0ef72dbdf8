/*
 * Implements UserAwardContract's model with two CommonService requests. One sends the account id,
 * new password, verification code and phone to resetPassword. The other asks getVerifyCode for a
 * code for a phone number. Both return the Retrofit Observable unsubscribed; onDestroy clears the
 * Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.UserAwardContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PasswordModel extends BaseModel implements UserAwardContract.UserAwardModel {
    private Gson gson;
    private Application application;

    public PasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> submitAward(String accountId, String pwd, String verifyCode, String phone) {
        // The order is account id, password, code, phone, then the version string. All are
        // Strings, so the order must match resetPassword by hand.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).resetPassword(accountId,
                pwd, verifyCode, phone, AppUtils2.getVersionCode() + "");
    }

    @Override
    public Observable<BaseResult> loadAward(String phone) {
        // Only the phone varies; the other three arguments are the same on every call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(phone, "2", AppUtils2.getVersionCode() + "",
                "1");
    }
}
