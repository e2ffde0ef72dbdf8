package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

/**
 * Model for goods detail that combines four independent requests. Each one goes through the
 * inherited service lookup, and none of the results are cached.
 */
public class GoodsDetailModel extends com.jess.arms.d.a_2 implements GoodsContract.Model {
    private com.google.gson.d gson;
    private Application application;

    public GoodsDetailModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Sends the device id with a constant "1" and no token, the same request that GoodsInfoModel
     * makes.
     */
    @Override
    public io.reactivex.k<UserServiceResult> getUserService8(String userId) {
        // service obtained through the inherited repository manager
        return a.a(CommonService.class).getUserService(userId, "1", AppUtils2.getDeviceId());
    }

    @Override
    public io.reactivex.k<ProductNameResult> getProductName(String productId) {

        // This is the same request as GoodsInfoModel.getProductName, so a change to one should be
        // matched in the other.
        return a.a(CommonService.class).getGoodsInfo(productId, "1");
    }

    @Override
    public io.reactivex.k<GoodsServerResult> getGoodsServers(String productId) {

        // The server list is keyed only by productId, with no user or token.
        return a.a(CommonService.class).getGoodsServer(productId, "1");
    }

    @Override
    public io.reactivex.k<GoodsDetailResult> getGoodsDetail(String userId, String token, String goodsId, boolean isRefresh) {

        // goodsId, not productId, selects the list, and isRefresh is not sent to the service.
        return a.a(CommonService.class).goodsSeverList(userId, token, goodsId, "1");
    }

    @Override
    public void d_() {
        // The superclass is released first, and then gson and application are set to null.
        super.d_();
        this.gson = null;
        this.application = null;
    }
}
