/*
 * Issues two requests to the remote service. submitForumPost sends a pay-password edit with the
 * old, new and repeated passwords plus a code, and loadForumPost asks for a verification code for
 * a phone number. Both append the current user id as a string and a fixed "1", and onDestroy
 * clears the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ForumPostContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PayPasswordModel extends BaseModel implements ForumPostContract.ForumPostModel {

    private Gson gson;

    private Application application;

    public PayPasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> submitForumPost(String oldpasswd, String newpasswd,String repeatpasswd, String code) {
        // The code is sent unchanged, and nothing here checks it or compares the new and repeated
        // passwords.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userPaypwdEdit(oldpasswd, newpasswd, repeatpasswd, code,AppUtils2.getUid()+"","1");
    }

    @Override
    public Observable<BaseResult> loadForumPost(String phone) {
        // The phone is sent with a fixed "3" ahead of the uid and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(phone,"3",AppUtils2.getUid()+"","1");
    }
}
