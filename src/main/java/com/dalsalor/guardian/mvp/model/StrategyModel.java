/*
 * Fetches game strategy pages for the strategy contract's Model through
 * CommonService.gameStrategyList. It returns the Observable unchanged and clears its Gson and
 * Application references on destroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class StrategyModel extends BaseModel implements StrategyContract.Model {
    private Gson gson;
    private Application application;

    public StrategyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<GameStrategyResult> getStrategies(String limit, String page, String cid) {
        // Arguments go out as limit, "1", page, cid, so the contract's page parameter moves from
        // second to third place.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameStrategyList(limit, "1", page, cid);
    }
}
