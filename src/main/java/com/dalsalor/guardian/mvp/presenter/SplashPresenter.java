/*
 * Fetches the customer-service contacts for the splash screen on an io thread and hands them to
 * the view on the main thread as a JSON string built with Gson. The view is updated only for a
 * code-0 reply with data, and only while it is still attached; every other outcome leaves it
 * untouched.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.UserServiceContract2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the splash screen.
 */
public class SplashPresenter extends com.jess.arms.mvp.BasePresenter<UserServiceContract2.UserServiceModel, UserServiceContract2.UserServiceView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public SplashPresenter(UserServiceContract2.UserServiceModel model, UserServiceContract2.UserServiceView rootView,
                           RxErrorHandler handler, Application application,
                           ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 加载客服信息; the view gets the contacts as JSON. Failures are ignored.
     */
    public void loadUserServiceInfo() {
        // The service id is read from AppUtils2 when the call starts. A new Gson is built for each
        // successful reply to serialise result.getData().
        mModel.loadUserServiceInfo(AppUtils2.getServiceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserServiceResult>() {
            @Override
            public void accept(UserServiceResult result) throws Exception {
                if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                    mRootView.showUserServiceInfo(new Gson().toJson(result.getData()));
                }
            }
        }, new Consumer<Throwable>() {
            // The empty onError still matters: without it, RxJava would report the failure as an
            // unhandled OnErrorNotImplementedException.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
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
