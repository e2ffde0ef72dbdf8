/*
 * Declares a Model that fetches a user service by userId as an Observable of UserServiceResult,
 * and a View that shows its DataBean or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface UserServiceContract {
    interface Model extends IModel {
        Observable<UserServiceResult> getUserService(String userId);
    }

    interface View extends IView {
        void showUserService(UserServiceResult.DataBean service);

        void showError(String error);
    }
}
