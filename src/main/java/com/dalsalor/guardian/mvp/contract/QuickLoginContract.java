package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

/**
 * Login with a code sent to a phone.
 */
public interface QuickLoginContract {
    interface Model extends c {
        /**
         * The code must be sent before quickLogin can check it.
         */
        k<BaseResult> sendCode(String code);

        /**
         * Sends the code with the phone, user id, sign, version and channel.
         */
        k<LoginResult> quickLogin(String code, String phone, String userId, String sign, String version, String channel);
    }

    interface View extends e {
        void showLoading();

        void onLoginSuccess(LoginResult result);

        void showError(String error);
    }
}
