package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Goods detail screen with servers, product name and customer service info.
 */
public interface GoodsContract {
    interface Model extends c {
        /**
         * isLogin tells the model whether the request is made as a signed-in user.
         */
        k<GoodsDetailResult> getGoodsDetail(String userId, String sign,String gameid, boolean isLogin);

        /**
         * Servers are fetched with only the csrf token.
         */
        k<GoodsServerResult> getGoodsServers(String csrfToken);

        k<UserServiceResult> getUserService(String userId);

        /**
         * Here the argument is a user id, while ProductNameContract passes a product id.
         */
        k<ProductNameResult> getProductName(String userId);
    }

    interface View extends e {
        void showLoading();

        /**
         * isFromUserPay tells the view the details were opened from a user payment.
         */
        void showGoodsDetail(List<GoodsDetailResult.DataBeanX.DataBean> dataBeans, boolean isFromUserPay);

        /**
         * Receives only the data beans, not the whole result.
         */
        void showGoodsServers(List<GoodsServerResult.DataBean> dataBeans);

        void showProductName(ProductNameResult.DataBean dataBean);

        void showUserService(UserServiceResult.DataBean service);

        void showError(String message);
    }
}
