/*
 * Uploads a user icon file for FileUploadContract by wrapping it as a multipart part. It passes
 * that part, with the user id and the version string, to CommonService.appUsericonEdit. The
 * returned Observable is the Retrofit one, unsubscribed; onDestroy clears the Gson and Application
 * references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FileUploadContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserIconModel extends BaseModel implements FileUploadContract.Model {
    private Gson gson;
    private Application application;

    public UserIconModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResult> uploadFile(String userId, File file) {
        // The body takes its content from the File and is labelled multipart/form-data. The file
        // is read when the request is written, not here, so it must still exist then.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "icon", and the file's own name becomes the part's filename.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("icon", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appUsericonEdit(userId,
                body, AppUtils2.getVersionCode() + "", "1");
    }
}
