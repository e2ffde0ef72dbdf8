/*
 * Requests the open-server list: getOpenServers sends the access token, the channel id from
 * AppUtils2 and the literal "1" to getOpenServerList and returns its Observable. onDestroy
 * releases the Gson and Application references after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;

public class OpenServerModel extends com.jess.arms.mvp.BaseModel implements OpenServerContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public OpenServerModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
    public io.reactivex.Observable<OpenServerResult> getOpenServers(String accessToken) {
        // "" + turns the channel id into text, so 7 becomes "7"; it is the middle one of the three
        // arguments.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOpenServerList(accessToken, "" + AppUtils2.getChannelId(), "1");
    }
}
