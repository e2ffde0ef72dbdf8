/*
 * Checks a phone number and password, sends a login request through the model with the password
 * RSA-encrypted and the device id attached, and reports the outcome to the view. The request runs
 * on the io scheduler, and its result is handled on the Android main thread, so the view is only
 * touched from the UI thread. On success it saves the user data to shared preferences and posts
 * three EventBus events before notifying the view. A non-zero server code or a failed request both
 * end in showError, and onDestroy drops the injected collaborators after the base teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.Rsa;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.app.utils.ValidatorUtils;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private AppManager appManager;
    private ImageLoader imageLoader;

    public LoginPresenter(LoginContract.Model model, LoginContract.View view, RxErrorHandler rxErrorHandler
            , Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The checks run in order and stop at the first failure: an empty phone, then a phone that
     * ValidatorUtils rejects as a mobile number, then a password that fails isValidUsername. Only
     * when all three pass is a request made, and each failure shows its own fixed message through
     * showError.
     */
    public void login(String phone, String pwd, String code) {
        if (TextUtils.isEmpty(phone)) {
            mRootView.showError("电话号码不能为空");
        } else if (!ValidatorUtils.isMobileNumber(phone)) {
            mRootView.showError("非法号码，请重新输入");
        } else if (!ValidatorUtils.isValidUsername(pwd)) {
            mRootView.showError("密码只能是6-16位的字符、数字和下划线");
        } else {
            // the password is sent RSA-encrypted with the server's public key
            mModel.login(phone, Rsa.encrypt(pwd, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB"), "" + AppUtils2.getDeviceId(), code)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LoginResult>() {
                        // Runs on the main thread because of observeOn, so the view and preference
                        // calls below happen on the UI thread.
                        @Override
                        public void accept(LoginResult loginResult) throws Exception {
                            LogUtils.getInstance().d("code", "" + loginResult.getCode());
                            // A code of 0 means success; any other code shows the server's msg
                            // text instead.
                            if (loginResult.getCode() == 0) {
                                // Saves the data's toString form under the key "user", so the
                                // stored text is exactly what that toString produces.
                                SpUtils.putString(AppUtils2.getContext(), "user", loginResult.getData().toString());
                                // Subscribers tagged login_result_data get the data object itself,
                                // while the next two posts act as tag-only signals whose payloads
                                // are an empty string and a fixed text.
                                EventBus.getDefault().post(loginResult.getData(), "login_result_data");
                                EventBus.getDefault().post("", "upload_install_games");
                                EventBus.getDefault().post("post all game", "post_all_download_record");
                                // The view is notified last, after the preferences and events are
                                // already updated.
                                mRootView.onLoginSuccess(loginResult);
                            } else {
                                mRootView.showError(loginResult.getMsg());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any throwable from the request ends here with one fixed network
                            // message, and the view is checked for null first because it may be
                            // detached by the time the error arrives.
                            throwable.printStackTrace();
                            if (mRootView != null)
                                mRootView.showError("网络异常");
                        }
                    });
        }
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the references are cleared so the presenter no
        // longer holds the Application or the other collaborators.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
