/*
 * Loads account data for a user id and token through CommonService.getMyAccount and returns the
 * Observable unchanged. Gson and Application are only stored here and cleared on destroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;

public class MyAccountModel extends com.jess.arms.mvp.BaseModel implements MyAccountContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public MyAccountModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The request method does not read gson or application, so clearing them after the superclass
     * teardown does not affect what it sends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The version comes from AppUtils2 on every call rather than being stored in this model, and
     * is sent as text before the fixed "1".
     */
    @Override
    public io.reactivex.Observable<MyAccountResult> getMyAccounts(String userId, String token) {
        // service obtained through the inherited repository manager
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyAccount(userId, token, "" + AppUtils2.getAppVersion(), "1");
    }
}
