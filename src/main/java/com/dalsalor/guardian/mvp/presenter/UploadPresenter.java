package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FileUploadContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UploadPresenter extends com.jess.arms.mvp.BasePresenter<FileUploadContract.Model, FileUploadContract.View> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public UploadPresenter(FileUploadContract.Model model, FileUploadContract.View rootView
                                         , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
                                         , Application application
                                         , ImageLoader imageLoader
                                         , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void uploadFile(String url,File file){
        mModel.uploadFile(url,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))//出错时重试
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result)throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if(result.getCode()==0){
                            mRootView.showImageUrl(result.getData());
                        }else{
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)throws Exception {
                        if (mRootView!=null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
