package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

/**
 * A single action call with loading and error callbacks.
 */
public interface CommandContract {
    interface Model extends c {
        /**
         * Only user id and version are sent; the result is a BaseResult.
         */
        k<BaseResult> submitAction(String userId, String version);
    }

    interface View extends e {
        void showLoading();

        void showError(String error);
    }
}
