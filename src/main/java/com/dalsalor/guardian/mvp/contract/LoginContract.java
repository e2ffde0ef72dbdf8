package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

/**
 * Password login contract.
 */
public interface LoginContract {
    interface Model extends c {
        /**
         * Sends user name, password, version and channel together in one request.
         */
        k<LoginResult> login(String userName, String password, String version, String channel);
    }

    interface View extends e {
        /**
         * Gets the whole LoginResult so the view decides what to store from it.
         */
        void onLoginSuccess(LoginResult result);

        void showError(String error);
    }
}
