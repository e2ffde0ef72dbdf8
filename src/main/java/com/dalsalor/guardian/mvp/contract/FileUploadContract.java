/*
 * Declares a Model that uploads a File for a user as an Observable of BaseResult, and a View that
 * shows a resulting URL string or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.io.File;

public interface FileUploadContract {
    interface Model extends IModel {
        Observable<BaseResult> uploadFile(String userId, File file);
    }

    interface View extends IView {
        void showImageUrl(String url);

        void showError(String error);
    }
}
