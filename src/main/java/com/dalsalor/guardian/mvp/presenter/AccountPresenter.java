/*
 * Loads the signed-in user's accounts of a given type and hands them to the account view.
 * loadAccount first reads the login state held by GuardianApplication; with no login it opens
 * LoginActivity through the view and makes no request. Otherwise it asks the model on the IO
 * scheduler and handles the reply on the main thread, choosing between showAccounts, showLoading
 * and showError. onDestroy runs the base teardown and then drops the injected helpers.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 帐号参与presenter
 */
public class AccountPresenter extends com.jess.arms.mvp.BasePresenter<MyAccountContract.Model, MyAccountContract.View2> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    /**
     * Source of the current activity used as the context for the login intent in loadAccount.
     */
    private com.jess.arms.integration.AppManager appManager;
    
    public AccountPresenter(MyAccountContract.Model model, MyAccountContract.View2 rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = manager;
    }
    
    /**
     * 请求帐号列表
     */
    public void loadAccount(final String type, final boolean refresh) {
        // Without a login there is no user id to send, so the user is routed to the login screen
        // and the method returns before touching the model.
        if(!GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            mRootView.launchActivity(intent);
            return;
        }
        String userid = GuardianApplication.getUserData().getId();
        
        ((MyAccountContract.Model) mModel).getMyAccounts(userid, type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MyAccountResult>() {
            @Override
            public void accept(MyAccountResult result) throws Exception {
                // Code 0 means success; any other code passes the server's own message to
                // showError.
                if (result.getCode() == 0) {
                    // All three levels must hold before the list is shown: outer data, inner list,
                    // and a size above 0. For example, a null inner list or an empty one falls to
                    // showLoading.
                    if (result.getData() != null && result.getData().getData() != null && result.getData().getData().size() != 0) {
                        ((MyAccountContract.View2) mRootView).showAccounts(result.getData().getData(), refresh);
                    } else {
                        ((MyAccountContract.View2) mRootView).showLoading();
                    }
                } else {
                    ((MyAccountContract.View2) mRootView).showError(result.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            // Network or parsing failures land here. The trace is printed and a fixed network
            // message is shown, but only while mRootView is non-null.
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (mRootView != null) {
                    ((MyAccountContract.View2) mRootView).showError("网络异常");
                }
            }
        });
    }
    
    
    /**
     * Calls super first, then clears the four helper references so the presenter keeps none after
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
    
}
