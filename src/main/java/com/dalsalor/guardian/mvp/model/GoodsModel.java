/*
 * Fetches goods server data and goods details for the goods contract's Model. Each is a direct
 * CommonService call with a fixed "1" added, and the Observable is returned unchanged. onDestroy
 * clears the held Gson and Application after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GoodsContract2;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GoodsModel extends BaseModel implements GoodsContract2.Model {
    private Gson gson;
    private Application application;

    public GoodsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<GoodsServerResult> getGoodsServer2(String userId) {
        // Only the user id and the fixed "1" are sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsServer(userId, "1");
    }

    @Override
    public Observable<GoodsDetailResult> getGoodsDetail(String userId, String goodsId, String accessToken, boolean noRefresh) {
        // The accessToken comes from the caller rather than from AppUtils2. noRefresh is not
        // passed to goodsSeverList.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).goodsSeverList(userId, goodsId, accessToken, "1");
    }
}
