/*
 * Fetches welfare detail data. loadWelfareDetail passes its game id, item id, page index and
 * platform type straight to checkWelfareMsg with a fixed "1", and returns that call's Observable
 * untouched. onDestroy clears the Gson and Application references after the base teardown.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WelfareDetailModel extends BaseModel implements WelfareDetailContract.WelfareDetailModel {

    private Gson gson;

    private Application application;

    public WelfareDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<WelfareDetailResult> loadWelfareDetail(int gameId, int id, int pageIndex, String platformType) {
        // The service is looked up again on each call, and the four arguments go out in the order
        // they arrive, with no user id or token added.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkWelfareMsg(gameId, id, pageIndex, platformType, "1");
    }
}
