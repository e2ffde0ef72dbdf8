/*
 * Declares a Model with two Observable calls, sendCode and a quickLogin taking code, phone,
 * userId, sign, version and channel that returns LoginResult, and a View for loading, success or
 * error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface QuickLoginContract {
    interface Model extends IModel {
        Observable<BaseResult> sendCode(String code);

        Observable<LoginResult> quickLogin(String code, String phone, String userId, String sign, String version, String channel);
    }

    interface View extends IView {
        void showLoading();

        void onLoginSuccess(LoginResult result);

        void showError(String error);
    }
}
