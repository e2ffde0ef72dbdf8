/*
 * Backs the product-name contract with two CommonService requests: a user-service lookup keyed by
 * user id and device id, and a product-name lookup keyed by product id. Both return the service
 * Observable unchanged. GoodsDetailModel holds its own copy of each request, so changing the
 * arguments here leaves that copy as it is.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

public class GoodsInfoModel extends com.jess.arms.mvp.BaseModel implements ProductNameContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public GoodsInfoModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public io.reactivex.Observable<UserServiceResult> getUserService7(String userId) {
        // service obtained through the inherited repository manager
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppUtils2.getDeviceId());
    }

    /**
     * Only the product id and the fixed "1" are sent; no user id or token goes with this lookup.
     */
    @Override
    public io.reactivex.Observable<ProductNameResult> getProductName(String productId) {

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsInfo(productId, "1");
    }

    /**
     * Releases the two stored references after the superclass teardown; neither request above
     * reads them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
