package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Rebate records and customer service info.
 */
public interface RebateRecordContract {
    interface Model extends c {
        k<UserServiceResult> getUserService(String userId);

        /**
         * pageSize is an int here, while most lists pass a string page.
         */
        k<RebateRecordResult> getRebateRecords(String userId, int pageSize, String version);
    }

    interface View extends e {
        void showLoading();

        void showUserService(UserServiceResult.DataBean service);

        /**
         * hasMore tells the view whether another page may follow.
         */
        void showRebateRecords(List<RebateRecordResult.DataListBean> records, boolean hasMore);

        void showError(String error);
    }
}
