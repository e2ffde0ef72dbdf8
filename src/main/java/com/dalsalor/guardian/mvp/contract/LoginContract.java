/*
 * Declares a Model that logs in with name, password, version and channel as an Observable of
 * LoginResult, and a View for success or error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface LoginContract {
    interface Model extends IModel {
        Observable<LoginResult> login(String userName, String password, String version, String channel);
    }

    interface View extends IView {
        void onLoginSuccess(LoginResult result);

        void showError(String error);
    }
}
