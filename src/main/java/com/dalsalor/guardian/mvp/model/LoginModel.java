/*
 * Sends a login request: login forwards the username, password, login type and channel name to
 * userLogin and adds the channel id from AppUtils2 as text. onDestroy drops the Gson and
 * Application references after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;

public class LoginModel extends com.jess.arms.mvp.BaseModel implements LoginContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public LoginModel(com.jess.arms.integration.IRepositoryManager appManager, com.google.gson.Gson gson, Application application) {
        super(appManager);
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
    public io.reactivex.Observable<LoginResult> login(String username, String password, String logintype, String channelname) {
        // The channel id is inserted between logintype and channelname, so it is the fourth
        // argument to userLogin.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userLogin(username, password, logintype, "" + AppUtils2.getChannelId(), channelname);
    }
}
