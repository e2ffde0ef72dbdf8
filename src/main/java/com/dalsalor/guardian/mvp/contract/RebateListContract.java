package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Paged rebate list.
 */
public interface RebateListContract {
    interface Model extends c {
        /**
         * The page is a string and is passed through unchanged.
         */
        k<RebateListResult> getRebateList(String userId, String version, String page);
    }

    interface View extends e {
        void showLoading();

        /**
         * hasMore tells the view whether another page may follow.
         */
        void showRebates(List<RebateListResult.DataBeanX.DataBean> rebates, boolean hasMore);

        void showError(String error);
    }
}
