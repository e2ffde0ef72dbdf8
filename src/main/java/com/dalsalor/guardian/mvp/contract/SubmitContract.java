package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

/**
 * Sends one request tied to a request id and a server id.
 */
public interface SubmitContract {
    interface Model extends c {
        k<BaseResult> submitRequest(String userId, String version, String requestId, String serverId);
    }

    interface View extends e {
        /**
         * This view has no error callback; only success is reported.
         */
        void onSubmitSuccess(BaseResult result);
    }
}
