/*
 * Loads personal-centre data through three requests, each run on an io thread with its reply
 * handled on the main thread. loadUserService needs no login, while loadUserState starts two
 * requests only for a signed-in user. All transport failures go to one shared no-op consumer, and
 * a reply that arrives after mRootView is gone is dropped.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 个人中心: customer service for the service row, and for a signed-in user the app balance and
 * the number of unread messages (the message dot).
 */
public class UserCenterPresenter extends com.jess.arms.mvp.BasePresenter<VipContract.VipModel, VipContract.VipView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Shared onError that does nothing. It keeps RxJava from treating failures as unhandled, and
     * it means no transport failure ever reaches the view.
     */
    private final Consumer<Throwable> ignoreError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    public UserCenterPresenter(VipContract.VipModel model, VipContract.VipView rootView, RxErrorHandler errorHandler,
                               Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Sends the uid from AppUtils2. Only a code-0 reply with data reaches showVipUser; anything
     * else is silent.
     */
    public void loadUserService() {
        mModel.loadVipUser(AppUtils2.getUid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserServiceResult>() {
            @Override
            public void accept(UserServiceResult result) throws Exception {
                if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                    mRootView.showVipUser(result.getData());
                }
            }
        }, ignoreError);
    }

    /** Balance (showVipNotice) and unread messages (showVipStatus) of the signed-in user. */
    public void loadUserState() {
        if (!GuardianApplication.isLoggedIn()) {
            return;
        }
        // The cid is passed as a String through concatenation, and the last argument is the
        // literal "1". A non-zero code shows the server message, unlike the second request.
        mModel.submitVipOrder(AppUtils2.getUid(), "" + AppUtils.getCid(), "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
                if (mRootView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mRootView.showVipNotice(result.getData());
                } else {
                    mRootView.showVipError(result.getMsg());
                }
            }
        }, ignoreError);
        // This starts right after the first request without waiting for it, so the two replies can
        // arrive in either order, and each updates its own part of the view. A non-zero code here
        // is ignored.
        mModel.loadVipStatus(AppUtils2.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
                if (mRootView != null && result.getCode() == 0) {
                    mRootView.showVipStatus(result.getData());
                }
            }
        }, ignoreError);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the four references the constructor stored.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
