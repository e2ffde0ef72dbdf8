/*
 * Declares a Model that pages share users and fetches share earnings, and a View2 that shows or
 * hides loading, shows users with a showTip flag, the whole earnings result or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface ShareUserContract {
    interface Model extends IModel {
        Observable<ShareUserListResult> getShareUsers(String userId, String from, String version, String page, boolean showLoading);

        /**
         * Takes from before version, the reverse of ShareEarningsContract.getShareEarnings.
         */
        Observable<ShareEarningsResult> getShareEarnings(String userId, String from, String version);
    }

    interface View2 extends IView {
        void showLoading();

        void hideLoading();

        void showShareUsers(List<ShareUserListResult.DataBeanX.DataBean> users, boolean showTip);

        void showShareEarnings(ShareEarningsResult earnings);

        void showError(String error);
    }
}
