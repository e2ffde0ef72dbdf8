package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;

/**
 * Gift list model. Each call builds a new request through the inherited service lookup.
 */
public class GameGiftModel extends com.jess.arms.d.a_2 implements MyGiftContract.Model {
    private com.google.gson.d gson;
    private Application application;

    public GameGiftModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void d_() {
        // The superclass is released first, and then gson and application are set to null.
        super.d_();
        this.gson = null;
        this.application = null;
    }

    /**
     * isRefresh is not sent. Only page reaches the service, so a refresh and a plain load of the
     * same page make identical requests. The version is sent as a String and the fourth argument
     * is always "1".
     */
    @Override
    public io.reactivex.k<MyGiftResult> getMyGifts(String userId, String token, boolean isRefresh, int page) {
        // service obtained through the inherited repository manager
        return a.a(CommonService.class).myGameGift(userId, token, "" + AppUtils2.getAppVersion(), "1", page);
    }
}
