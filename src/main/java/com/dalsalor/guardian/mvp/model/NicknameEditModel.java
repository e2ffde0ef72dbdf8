/*
 * Sends a user's new nickname to CommonService.appNicknameEdit and returns the result Observable
 * as is. Gson and Application are only held and cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

public class NicknameEditModel extends com.jess.arms.mvp.BaseModel implements CommandContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public NicknameEditModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * submitAction reads neither field, so clearing them after the superclass teardown leaves its
     * request unchanged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The nickname is passed through without trimming or checking, so any validation has to happen
     * before this call; the app version follows as text, then "1".
     */
    @Override
    public io.reactivex.Observable<BaseResult> submitAction(String userId, String nickname) {
        // service obtained through the inherited repository manager
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appNicknameEdit(userId, nickname, "" + AppUtils2.getAppVersion(), "1");
    }
}
