package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;

/**
 * Model for the open server list.
 */
public class OpenServerModel extends com.jess.arms.d.a_2 implements OpenServerContract.Model {
    private com.google.gson.d gson;
    private Application application;

    public OpenServerModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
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
    public io.reactivex.k<OpenServerResult> getOpenServers(String accessToken) {
        // The channel id is turned into a string by concatenation. "1" is sent as a fixed
        // argument.
        return a.a(CommonService.class).getOpenServerList(accessToken, "" + AppUtils2.getChannelId(), "1");
    }
}
