/*
 * Declares a Model that looks up a user service and fetches rebate records with an int pageSize,
 * and a View2 that shows loading, the service, records with a hasMore flag or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface RebateRecordContract {
    interface Model extends IModel {
        Observable<UserServiceResult> getUserService(String userId);

        Observable<RebateRecordResult> getRebateRecords(String userId, int pageSize, String version);
    }

    interface View2 extends IView {
        void showLoading();

        void showUserService(UserServiceResult.DataBean service);

        void showRebateRecords(List<RebateRecordResult.DataListBean> records, boolean hasMore);

        void showError(String error);
    }
}
