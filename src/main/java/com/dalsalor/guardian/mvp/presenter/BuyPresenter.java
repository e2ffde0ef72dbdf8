/*
 * Loads the customer service contacts for the purchase form. getUserInfo runs the model request on
 * the io scheduler and switches to the main thread. It hands the contact data to the view when
 * code is 0, or the server message otherwise. A network failure prints the stack trace and shows a
 * fixed network error. onDestroy runs the base cleanup and then drops the injected helpers.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UserInfoContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the purchase form: loads the customer service contacts when the form opens.
 */
public class BuyPresenter extends BasePresenter<UserInfoContract.UserInfoModel, UserInfoContract.UserInfoView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public BuyPresenter(UserInfoContract.UserInfoModel model, UserInfoContract.UserInfoView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The userId goes to the model as given; the returned subscription is not kept, so each call
     * starts a request of its own.
     */
    public void getUserInfo(String userId) {
        mModel.loadUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserInfo(result.getData());
                        } else {
                            mRootView.showUserInfoError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view may be gone by the time the failure arrives, so it is checked
                        // before use.
                        if (mRootView != null) {
                            mRootView.showUserInfoError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
