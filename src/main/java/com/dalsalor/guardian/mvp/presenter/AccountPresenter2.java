/*
 * Runs the account and WeChat payment requests for a screen bound to WechatPayContract.View2. Each
 * request method reads the stored user's id from GuardianApplication, calls the model with it,
 * does the work on Schedulers.io() and delivers the result on the Android main thread. A result
 * code of 0 routes the data to a dedicated view callback. Any other code, and any thrown error,
 * ends in showMessage. refreshBalance also writes the new balance into the cached user and
 * persists that user through SpUtils. onDestroy releases the held collaborators.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.WechatPayContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountPresenter2 extends BasePresenter<WechatPayContract.Model, WechatPayContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The model and view go to the base class, and the other four arguments are kept until
     * onDestroy; AccountPresenter2Factory supplies all six from its providers.
     */
    public AccountPresenter2(WechatPayContract.Model model, WechatPayContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }



    /**
     * getUserData() must return a user when this is called, because getId() is read from it
     * directly before any request is built.
     */
    public void verifyCode(String payInfo) {
        String id = GuardianApplication.getUserData().getId();

        mModel.verifyCode("0", id, payInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // On code 0 the data string goes to onBindSuccess; otherwise that same
                        // data field, not a msg field, is shown as the error text.
                        if (result.getCode() == 0) {
                            mRootView.onBindSuccess(result.getData());
                        } else {
                            mRootView.showMessage(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures print their stack trace and show a fixed message, but only
                        // while mRootView is non-null.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }


    /**
     * On code 0 the parameters go to showWechatParams; a non-zero code shows the same fixed
     * message as a network failure rather than any text from the server.
     */
    public void requestWechatParams(String price) {

        String id = GuardianApplication.getUserData().getId();

        mModel.getWechatParams("0", id, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WechatResult>() {
                    @Override
                    public void accept(WechatResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showWechatParams(result.getData());
                        } else {
                            mRootView.showMessage("网络异常");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }




    public void bindWechat(String payInfo) {

        String id = GuardianApplication.getUserData().getId();
        mModel.bindWechat("0", id, payInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Both conditions must hold before the Intent is built: a code of 0 with
                        // null data, or data with a non-zero code, falls to the fixed message. The
                        // Intent's context is the activity AppManager reports as current when the
                        // response arrives.
                        if (result.getCode() == 0 && result.getData() != null) {
                            // the returned data is the page to open
                            Intent intent = new Intent(appManager.getCurrentActivity(), WebFullActivity.class);
                            // The page is passed under the "url" extra key, so whatever reads this
                            // Intent must use the same key.
                            intent.putExtra("url", result.getData());
                            mRootView.launchActivity(intent);
                        } else {
                            mRootView.showMessage("网络异常");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * Despite the model method's name, the code-0 data is treated as a balance: it is stored
     * before the view shows it. Otherwise the server's msg text is displayed.
     */
    public void refreshBalance() {

        String id = GuardianApplication.getUserData().getId();
        mModel.sendCode(id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // keep the stored user in step with the new balance
                            UserDataBean userData = GuardianApplication.getUserData();
                            // With no cached user, only the view is updated and nothing is
                            // persisted.
                            if(userData != null){
                                userData.setBalance(result.getData());
                                // The whole user is saved as its toString() under the "user" key,
                                // so the stored form depends on UserDataBean.toString().
                                SpUtils.putString(AppUtils2.getContext(), "user", userData.toString());
                            }
                            mRootView.showBalance(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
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
