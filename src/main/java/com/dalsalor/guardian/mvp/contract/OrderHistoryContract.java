/*
 * Declares a Model that fetches order history with an int pageSize and a showError flag, plus a
 * user service lookup, and a View2 that shows or hides loading, orders with a hasMore flag, the
 * service or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface OrderHistoryContract {
    interface Model extends IModel {
        Observable<OrderHistoryResult> getOrderHistory(String userId, int pageSize, String version, boolean showError);

        Observable<UserServiceResult> getUserService6(String userId);
    }

    interface View2 extends IView {
        void showLoading();

        void hideLoading();

        void showOrders(List<OrderHistoryResult.DataBeanX.DataBean> orders, boolean hasMore);

        void showUserService(UserServiceResult.DataBean service);

        void showError(String error);
    }
}
