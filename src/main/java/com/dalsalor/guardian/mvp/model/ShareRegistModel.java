/*
 * Supplies the share-user contract with two CommonService requests keyed by user id, token and app
 * id: a registration total and a paged list of registered users. Each returns the service
 * Observable without transformation. Gson and Application are only kept until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;

public class ShareRegistModel extends com.jess.arms.mvp.BaseModel implements ShareUserContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public ShareRegistModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Neither request reads gson or application, so clearing them after the superclass teardown
     * does not change what either request sends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The three arguments go to getRegistTotal in the same order they arrive, with no version or
     * fixed value added.
     */
    @Override
    public io.reactivex.Observable<ShareEarningsResult> getShareEarnings(String userId, String token, String appId) {
        // service obtained through the inherited repository manager
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRegistTotal(userId, token, appId);
    }

    /**
     * page arrives as a String and is forwarded to getRegistList unchanged, after user id, token
     * and app id.
     */
    @Override
    public io.reactivex.Observable<ShareUserListResult> getShareUsers(String userId, String token, String appId, String page,  boolean isRefresh) {

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRegistList(userId, token, appId, page);
    }
}
