/*
 * Declares a Model that fetches one page of a user's rebate list, and a View2 that shows loading,
 * rebates with a hasMore flag, or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface RebateListContract {
    interface Model extends IModel {
        Observable<RebateListResult> getRebateList(String userId, String version, String page);
    }

    interface View2 extends IView {
        void showLoading();

        void showRebates(List<RebateListResult.DataBeanX.DataBean> rebates, boolean hasMore);

        void showError(String error);
    }
}
