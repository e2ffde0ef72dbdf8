/*
 * Declares a Model that pages share earnings with a from string and freshToken flag and fetches an
 * earnings summary, and a View2 that shows or hides loading, shows the list, the whole
 * ShareEarningsResult or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface ShareEarningsContract {
    interface Model extends IModel {
        /**
         * Parameter order here is userId, version, page, from.
         */
        Observable<ShareEarningsListResult> getShareEarningsList(String userId, String version, String page, String from, boolean freshToken);

        Observable<ShareEarningsResult> getShareEarnings(String userId, String version, String from);
    }

    interface View2 extends IView {
        void showLoading();

        void hideLoading();

        void showShareList(List<ShareEarningsListResult.DataBeanX.DataBean> shareList, boolean showNetError);

        void showShareEarnings(ShareEarningsResult shareEarnings);

        void showError(String error);
    }
}
