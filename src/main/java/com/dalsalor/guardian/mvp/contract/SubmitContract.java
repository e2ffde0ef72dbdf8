/*
 * Declares a Model that submits a request by requestId and serverId as an Observable of
 * BaseResult, and a View2 told of the successful result.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface SubmitContract {
    interface Model extends IModel {
        Observable<BaseResult> submitRequest(String userId, String version, String requestId, String serverId);
    }

    interface View2 extends IView {
        void onSubmitSuccess(BaseResult result);
    }
}
