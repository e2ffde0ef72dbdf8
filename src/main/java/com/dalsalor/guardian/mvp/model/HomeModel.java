/*
 * Loads recommended games for the recommend contract's Model with a single
 * CommonService.getHomeData call. onDestroy clears the Gson and Application references after the
 * base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements RecommendContract.Model {
    private Gson gson;
    private Application application;

    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<RecommentResult> getRecommendGames(String userId, String limit, String page, boolean update) {
        // The fixed "1" sits between limit and page in getHomeData's arguments, and the update
        // flag is not sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHomeData(userId, limit, "1", page);
    }
}
