/*
 * Loads one welfare item's detail for the WelfareDetailContract view. loadDetail sends the item
 * id, an image mode value, the AppUtils2 user id and the login id, or "0" when logged out, through
 * the model. It moves the work to the IO scheduler and the result back to the Android main thread.
 * Each reply ends in at most one view call, and onDestroy drops the injected collaborators after
 * base cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelfareDetailPresenter extends BasePresenter<WelfareDetailContract.WelfareDetailModel, WelfareDetailContract.WelfareDetailView> {
    /**
     * Injected collaborators, cleared in onDestroy; the request itself uses mModel and mRootView
     * from the base class.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public WelfareDetailPresenter(WelfareDetailContract.WelfareDetailModel model, WelfareDetailContract.WelfareDetailView rootView,
                                  RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void loadDetail(int id, int welfareImgMode){
        // "0" stands for a logged-out user; a logged-in user sends the AppParamsUtils id.
        String userId = "0";
        if(AppParamsUtils.isLogin()){
            userId = AppParamsUtils.getAppUserid();
        }
        mModel.loadWelfareDetail(id, welfareImgMode, AppUtils2.getUserId(), userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleResult((WelfareDetailResult) o);
            }

            public void handleResult(WelfareDetailResult result) throws Exception{
                // Both a zero code and non-null data are required; code 0 with no data falls to
                // the error branch and shows the server message.
                if(result.getCode() == 0 && result.getData() != null){
                    mRootView.showWelfareDetail(result.getData());
                }else{
                    mRootView.showWelfareDetailError(result.getMessage());
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            // Failures print the stack trace and show a network-error message while a view is
            // attached.
            public void handleError(Throwable e) throws Exception{
                e.printStackTrace();
                if(mRootView != null){
                    mRootView.showWelfareDetailError("网络异常");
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
