package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * The user's account list.
 */
public interface MyAccountContract {
    interface Model extends c {
        /**
         * Not paged: only user id and version are sent.
         */
        k<MyAccountResult> getMyAccounts(String userId, String version);
    }

    interface View extends e {
        void showLoading();

        /**
         * hasMore is passed even though the model request takes no page.
         */
        void showAccounts(List<MyAccountResult.Result.Account> accounts, boolean hasMore);

        void showError(String error);
    }
}
