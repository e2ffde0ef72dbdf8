/*
 * Fetches one page of rebate records for a user. It forwards the user id and paging strings to
 * CommonService.getRebateList, with a fixed "1" placed between the user id and the page number.
 * The Gson and Application fields are only released in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;

/**
 * 返利记录
 */
public class RebateListModel extends com.jess.arms.mvp.BaseModel implements RebateListContract.Model {
    private Gson gson;
    private Application application;

    public RebateListModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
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
    public io.reactivex.Observable<RebateListResult> getRebateList(String userId, String pageNo, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateList(userId, "1", pageNo, pageSize);
    }
}
