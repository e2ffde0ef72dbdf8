package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.io.File;

/**
 * Pairs the model and view used for uploading one file on behalf of a user.
 */
public interface FileUploadContract {
    interface Model extends c {
        /**
         * Takes the user id and the file to upload; the result is wrapped as a BaseResult.
         */
        k<BaseResult> uploadFile(String userId, File file);
    }

    interface View extends e {
        /**
         * Receives the address of the uploaded image as a plain string.
         */
        void showImageUrl(String url);

        void showError(String error);
    }
}
