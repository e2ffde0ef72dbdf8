package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Users gained through sharing, plus the earnings summary.
 */
public interface ShareUserContract {
    interface Model extends c {
        /**
         * Here from comes before version, the reverse of ShareEarningsContract.
         */
        k<ShareUserListResult> getShareUsers(String userId, String from, String version, String page, boolean showLoading);

        k<ShareEarningsResult> getShareEarnings(String userId, String from, String version);
    }

    interface View extends e {
        void showLoading();

        void hideLoading();

        /**
         * The boolean decides whether a tip is shown with the list.
         */
        void showShareUsers(List<ShareUserListResult.DataBeanX.DataBean> users, boolean showTip);

        void showShareEarnings(ShareEarningsResult earnings);

        void showError(String error);
    }
}
