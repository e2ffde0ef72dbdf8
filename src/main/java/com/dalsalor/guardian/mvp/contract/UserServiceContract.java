package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

/**
 * Loads customer service details for one user.
 */
public interface UserServiceContract {
    interface Model extends c {
        k<UserServiceResult> getUserService(String userId);
    }

    interface View extends e {
        /**
         * Receives only the data bean, not the whole result.
         */
        void showUserService(UserServiceResult.DataBean service);

        void showError(String error);
    }
}
