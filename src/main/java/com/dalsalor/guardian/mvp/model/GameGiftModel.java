/*
 * Fetches a user's game gifts one page at a time through CommonService and returns the Observable
 * as built, so the presenter decides when to subscribe and on which thread. Gson and Application
 * are only held and then released in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;

public class GameGiftModel extends com.jess.arms.mvp.BaseModel implements MyGiftContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public GameGiftModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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

    /**
     * The service expects a different argument order from this method: token comes after the user
     * id, then the app version as text and the fixed "1", with the page last.
     */
    @Override
    public io.reactivex.Observable<MyGiftResult> getMyGifts(String userId, String token, boolean isRefresh, int page) {
        // service obtained through the inherited repository manager
        return mRepositoryManager.obtainRetrofitService(CommonService.class).myGameGift(userId, token, "" + AppUtils2.getAppVersion(), "1", page);
    }
}
