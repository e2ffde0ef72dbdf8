/*
 * Declares a Model that submits an action as an Observable of BaseResult, and a View that shows a
 * loading state or an error message.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface CommandContract {
    interface Model extends IModel {
        Observable<BaseResult> submitAction(String userId, String version);
    }

    interface View extends IView {
        void showLoading();

        void showError(String error);
    }
}
