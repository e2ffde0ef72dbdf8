/*
 * Serves the goods screens with four independent requests. Each fetches CommonService from the
 * inherited repository manager and returns the service Observable without transformation. No call
 * depends on another's result, so the presenter may subscribe to them in any order and does any
 * combining itself. Only getUserService8 sends the device id, and none of these calls sends the
 * app version.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public class GoodsDetailModel extends com.jess.arms.mvp.BaseModel implements GoodsContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public GoodsDetailModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Sends the same request, with the same arguments, as getUserService7 in GoodsInfoModel and
     * getUserService6 in ChargeHistoryModel.
     */
    @Override
    public io.reactivex.Observable<UserServiceResult> getUserService8(String userId) {
        // service obtained through the inherited repository manager
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppUtils2.getDeviceId());
    }

    /**
     * The product id is sent with the fixed "1" and nothing else, matching
     * GoodsInfoModel.getProductName.
     */
    @Override
    public io.reactivex.Observable<ProductNameResult> getProductName(String productId) {

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsInfo(productId, "1");
    }

    /**
     * Shares its argument pattern with getProductName (product id, then "1") but calls the
     * getGoodsServer endpoint.
     */
    @Override
    public io.reactivex.Observable<GoodsServerResult> getGoodsServers(String productId) {

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsServer(productId, "1");
    }

    /**
     * Calls goodsSeverList with user id, token and goods id in that order, followed by the fixed
     * "1".
     */
    @Override
    public io.reactivex.Observable<GoodsDetailResult> getGoodsDetail(String userId, String token, String goodsId, boolean isRefresh) {

        return mRepositoryManager.obtainRetrofitService(CommonService.class).goodsSeverList(userId, token, goodsId, "1");
    }

    /**
     * None of the four requests reads gson or application, so nulling them after the superclass
     * teardown does not change what those requests send.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
