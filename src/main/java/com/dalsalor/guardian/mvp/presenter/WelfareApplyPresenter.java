/*
 * Drives a welfare application screen through the WelfareApplyContract model and view: loading the
 * application detail, submitting an application, and loading a user's service info. Each request
 * is built from its arguments plus the app's login state, runs on the IO scheduler and reports
 * back on the Android main thread. The three calls share no state besides the model and view, so
 * they can be made in any order. submitApply sends a parameter map converted by
 * AppUtils2.toRequestBody, while the two loads pass plain arguments. onDestroy drops the injected
 * collaborators after base cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 申请
 */
public class WelfareApplyPresenter extends BasePresenter<WelfareApplyContract.WelfareApplyModel, WelfareApplyContract.WelfareApplyView> {
    /**
     * Injected collaborators are held until onDestroy clears them; requests go through mModel and
     * mRootView from the base class.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Passes the model and view to the base class and keeps the other four collaborators.
     */
    public WelfareApplyPresenter(WelfareApplyContract.WelfareApplyModel model, WelfareApplyContract.WelfareApplyView rootView,
                                 RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Loads the application detail for one activity and welfare content pair.
     */
    public void loadApplyDetail(int activityId, int welfareContentId){
        // A logged-out user is sent as "0"; a logged-in user sends the id from AppParamsUtils.
        String userId = "0";
        if(AppParamsUtils.isLogin()){
            userId = AppParamsUtils.getAppUserid();
        }
        mModel.loadWelfareApply(userId, activityId, welfareContentId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((WelfareApplyDetailResult)o);
                    }

                    public void handleResult(WelfareApplyDetailResult result) throws Exception{
                        // Three outcomes: code 0 with data shows the detail, code 0 without data
                        // shows the server message as an error, and any other code leaves the view
                        // unchanged.
                        if(result.getCode() == 0){
                            if(result.getData() != null){
                                mRootView.showWelfareApply(result.getData());
                            }else{
                                mRootView.showWelfareError(result.getMessage());
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable)o);
                    }

                    // Failures only print the stack trace, so the view gets no error state from
                    // this request.
                    public void handleError(Throwable e) throws Exception{
                        e.printStackTrace();
                    }
                });

    }

    /**
     * The arguments are renamed into request keys: activityId goes out as applyResultId and
     * otherParams as subApplyId, while the image URL array goes out whole as receiveAward.
     */
    public void submitApply(String[] imgUrls, int activityId, int welfareContentId, int connectActivityId, String otherParams, int activityType){
        String userId = "0";
        if(AppParamsUtils.isLogin()){
            userId = AppParamsUtils.getAppUserid();
        }
        // A HashMap keeps no key order, so the body's field order depends on how toRequestBody
        // serializes it.
        Map<String, Object> params = new HashMap<>();
        params.put("receiveAward", imgUrls);
        params.put("applyResultId", activityId);
        params.put("welfareContentId", welfareContentId);
        // Two separate ids are sent: appUserId is the login id or "0", and userId comes from
        // AppUtils2.
        params.put("appUserId", userId);
        params.put("userId", AppUtils2.getUserId());
        params.put("connectActivityId", connectActivityId);
        params.put("subApplyId", otherParams);
        params.put("activityType", activityType);
        mModel.submitWelfareApply(AppUtils2.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseResult2) o);
                    }

                    public void handleResult(BaseResult2 result) throws Exception{
                        // Code 0 shows the server message as a notice; other codes show it as a
                        // plain message only while a view is attached.
                        if(result.getCode() == 0){
                            mRootView.showWelfareNotice(result.getMessage());
                        }else{
                            if(mRootView != null){
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable)o);
                    }
                    // Submit failures are shown to the user as a network error message.
                    public void handleError(Throwable e) throws Exception{
                        if(mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * A null or empty userId skips the request and gives the view no feedback.
     */
    public void loadUserService(String userId){
        if(!TextUtils.isEmpty(userId)){
            mModel.loadWelfareUser(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleResult((UserServiceResult) o);
                }

                public void handleResult(UserServiceResult result) throws Exception{
                    // On success the service data goes to showWelfareUser; otherwise the message
                    // goes to showWelfareError.
                    if(result.getCode() == 0){
                        mRootView.showWelfareUser(result.getData());
                    }else{
                        mRootView.showWelfareError(result.getMsg());
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleError((Throwable)o);
                }

                public void handleError(Throwable e) throws Exception{
                    if(mRootView != null){
                        mRootView.showWelfareError("网络异常");
                    }
                }
            });
        }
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
