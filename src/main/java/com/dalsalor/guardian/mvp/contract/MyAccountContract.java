/*
 * Declares a Model that fetches a user's accounts as an Observable of MyAccountResult, and a View2
 * that shows loading, the account list with a hasMore flag or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface MyAccountContract {
    interface Model extends IModel {
        Observable<MyAccountResult> getMyAccounts(String userId, String version);
    }

    interface View2 extends IView {
        void showLoading();

        void showAccounts(List<MyAccountResult.Result.Account> accounts, boolean hasMore);

        void showError(String error);
    }
}
