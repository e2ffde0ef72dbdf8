/*
 * Drives the share-to-earn screen through four independent requests, each run on an io thread with
 * its reply delivered on the main thread. Login state, user id, token, phone, channel id and
 * version code are read from AppParamsUtils and AppUtils2 when each call starts, so a request uses
 * the values current at that moment. Success codes map to distinct view calls, a non-zero code
 * shows the server message through showShareError, and every transport failure goes to one shared
 * handler. Each reply first checks that mRootView is still set, so an answer that arrives late is
 * dropped.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 分享赚: whether the user earns commissions, the rates, the invite link (the screen asks again
 * every minute) and the share report.
 */
public class ShareProfitPresenter extends BasePresenter<ShareProfitContract.ShareProfitModel, ShareProfitContract.ShareProfitView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Shared onError for all four requests; it only shows a fixed message. Because it is supplied,
     * RxJava never treats a failure as unhandled.
     */
    private final Consumer<Throwable> networkError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            if (mRootView != null) {
                mRootView.showShareError("网络异常");
            }
        }
    };

    public ShareProfitPresenter(ShareProfitContract.ShareProfitModel model, ShareProfitContract.ShareProfitView rootView,
                                RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /** status 1: commissions are paid (the rates are loaded next); 0: they are not. */
    public void getShareStatus() {
        // Without a login the view gets an error and no request is made, unlike sendShareNotice,
        // which returns silently.
        if (!AppParamsUtils.isLogin()) {
            mRootView.showShareError("请先登录");
            return;
        }
        // The channel id is turned into a String by concatenating it with an empty string, so 12
        // becomes "12".
        mModel.submitShareOne(AppParamsUtils.getAppUserid(), AppParamsUtils.getToken(), "" + AppUtils2.getChannelId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // Only the exact string "1" in data maps to status 1; "0", any other
                            // text or null map to 0. Calling equals on the literal keeps a null
                            // data from throwing.
                            mRootView.showShareStatus("1".equals(result.getData()) ? 1 : 0, result.getMsg());
                        } else {
                            mRootView.showShareError(result.getMsg());
                        }
                    }
                }, networkError);
    }

    /** The invite link; once it has arrived the share buttons are unlocked. */
    public void getShareLink() {
        // No login check is made here, so the request is sent with whatever user id and token are
        // stored.
        mModel.submitShareTwo(AppParamsUtils.getAppUserid(), AppParamsUtils.getToken(), "" + AppUtils2.getChannelId(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // The whole result goes to the view before the loading state is
                            // hidden. On a non-zero code the loading state is left as it is.
                            mRootView.showShareResult(result);
                            mRootView.hideShareLoading();
                        } else {
                            mRootView.showShareError(result.getMsg());
                        }
                    }
                }, networkError);
    }

    /**
     * Loads the share report. A reply counts as success only with code 0 and non-null data, so
     * code 0 without data still reaches showShareError with the server message.
     */
    public void getShareProfit() {
        mModel.loadShareProfit(AppParamsUtils.getAppUserid(), AppParamsUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareProfitResult>() {
                    @Override
                    public void accept(ShareProfitResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showShareProfit(result);
                        } else {
                            mRootView.showShareError(result.getMsg());
                        }
                    }
                }, networkError);
    }

    /** shareType "4" for QQ / WeChat, "3" for QZone / Moments. */
    public void sendShareNotice(String shareType) {
        // When not logged in, nothing is sent and nothing is shown.
        if (!AppParamsUtils.isLogin()) {
            return;
        }
        // This request sends the phone and version code and, unlike the other three, no token.
        mModel.submitShareThree(shareType, AppParamsUtils.getAppUserid(), AppParamsUtils.getPhone(),
                "" + AppUtils2.getChannelId(), "" + AppParamsUtils.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            mRootView.showShareNotice(result.getMsg());
                        } else {
                            mRootView.showShareError(result.getMsg());
                        }
                    }
                }, networkError);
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
