/*
 * Fetches a user's total share commission and a paged list of commission entries from
 * CommonService, each as an Observable passed back unchanged. Neither request adds a cid or the
 * literal "1". The user id, token and platform all come from the caller.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;

public class ShareEarningsModel extends com.jess.arms.mvp.BaseModel implements ShareEarningsContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    /**
     * The repository manager goes to BaseModel. Gson and Application stay here until onDestroy()
     * sets both to null.
     */
    public ShareEarningsModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
    public io.reactivex.Observable<ShareEarningsResult> getShareEarnings(String userId, String token, String platform) {
        // The arguments go in the order userId, token, platform.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTotalCommision(userId, token, platform);
    }

    @Override
    public io.reactivex.Observable<ShareEarningsListResult> getShareEarningsList(String pageindex, String userId, String token, String platform, boolean b) {
        // The request sends pageindex first, then userId, token and platform.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommisionList(pageindex, userId, token, platform);
    }
}
