/*
 * Declares a Model with four Observable queries, for goods detail, goods servers, a user service
 * and a product name, and a View2 with one show method for each result plus loading and error.
 * Each Model result type matches a View2 method that takes its inner DataBean or DataBeans.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface GoodsContract {
    interface Model extends IModel {
        Observable<GoodsDetailResult> getGoodsDetail(String userId, String sign,String gameid, boolean isLogin);

        /**
         * Unlike the other queries, this one takes only a csrfToken and no userId.
         */
        Observable<GoodsServerResult> getGoodsServers(String csrfToken);

        Observable<UserServiceResult> getUserService8(String userId);

        Observable<ProductNameResult> getProductName(String userId);
    }

    interface View2 extends IView {
        void showLoading();

        void showGoodsDetail(List<GoodsDetailResult.DataBeanX.DataBean> dataBeans, boolean isFromUserPay);

        void showGoodsServers(List<GoodsServerResult.DataBean> dataBeans);

        void showProductName(ProductNameResult.DataBean dataBean);

        void showUserService(UserServiceResult.DataBean service);

        void showError(String message);
    }
}
