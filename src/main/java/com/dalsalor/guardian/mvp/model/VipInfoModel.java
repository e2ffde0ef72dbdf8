/*
 * Fetches a user's grade or VIP information for an app through CommonService.getAppVipInfo and
 * returns the Observable unchanged. Gson and Application are only stored until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;

public class VipInfoModel extends com.jess.arms.mvp.BaseModel implements MyGradeContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public VipInfoModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * getMyGrade reads neither field, so clearing them after the superclass teardown does not
     * affect it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * User id, token and app id are passed in the same order, with no version or fixed value
     * appended.
     */
    @Override
    public io.reactivex.Observable<MyGradeResult> getMyGrade(String userId, String token, String appId) {
        // service obtained through the inherited repository manager
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppVipInfo(userId, token, appId);
    }
}
