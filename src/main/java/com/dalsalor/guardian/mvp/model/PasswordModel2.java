/*
 * Forwards a password change to the remote service: the old, new and repeated passwords go out as
 * given, together with the current user id and a fixed "1". onDestroy clears the Gson and
 * Application references after the base teardown.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PasswordModel2 extends BaseModel implements ActionContract.ActionModel {

    private Gson gson;

    private Application application;

    public PasswordModel2(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> submitAction(String oldpwd, String newpwd, String renewpwd) {
        // No comparison of the new and repeated values happens here; all three are passed through,
        // and the uid is turned into a string by appending "".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userPasswordEdit(oldpwd,newpwd,renewpwd,AppUtils2.getUid()+"","1");
    }
}
