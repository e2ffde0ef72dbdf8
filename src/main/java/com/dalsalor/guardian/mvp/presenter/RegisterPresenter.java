/*
 * Validates the registration form, asks the server for an SMS code and submits the registration,
 * then stores the returned user and broadcasts the sign-in events. Each validation failure goes to
 * showError before any request is made. Fields are checked in a fixed order, so only the first
 * problem is reported. Requests run on the IO scheduler and answer on the main thread.
 * Registration goes through the model's quickLogin call, so a successful reply is a LoginResult
 * and is handled as a sign-in.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Rsa;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.app.utils.ValidatorUtils;
import com.dalsalor.guardian.mvp.contract.QuickLoginContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注册: sends the SMS code (type 1), then registers with it. A registered user is signed in the
 * way LoginPresenter signs in: the user JSON is stored under "user" and the same events go out.
 */
public class RegisterPresenter extends BasePresenter<QuickLoginContract.Model, QuickLoginContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public RegisterPresenter(QuickLoginContract.Model model, QuickLoginContract.View rootView, RxErrorHandler handler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /** On success the view's showLoading() starts the wait before another code may be asked for. */
    public void sendCode(String phone) {
        // An empty number is caught before the format check, so each case gets its own message.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showError("电话号码不能为空");
        } else if (!ValidatorUtils.isMobileNumber(phone)) {
            mRootView.showError("非法号码，请重新输入");
        } else {
            mModel.sendCode(phone).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            // mRootView is null once the view has detached, and the calls below
                            // would then throw.
                            if (mRootView == null) return;
                            if (result.getCode() == 0) {
                                mRootView.showLoading();
                                mRootView.showMessage("发送验证码成功");
                            } else {
                                mRootView.showError(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.showError("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * Checks phone, then number format, then code, then password, and stops at the first failure.
     * The password is validated with isValidUsername, whose message asks for 6 to 16 letters,
     * digits or underscores. inviteCode is never checked and is passed on as given.
     */
    public void register(String phone, String code, String password, String inviteCode) {
        if (TextUtils.isEmpty(phone)) {
            mRootView.showError("电话号码不能为空");
        } else if (!ValidatorUtils.isMobileNumber(phone)) {
            mRootView.showError("非法号码，请重新输入");
        } else if (TextUtils.isEmpty(code)) {
            mRootView.showError("验证码不能为空");
        } else if (!ValidatorUtils.isValidUsername(password)) {
            mRootView.showError("密码只能是6-16位的字符、数字和下划线");
        } else {
            // the password is sent RSA-encrypted with the server's public key
            mModel.quickLogin(phone, "" + AppUtils2.getChannelId(), Rsa.encrypt(password, Constant.key), code,
                    inviteCode, AppUtils2.getDeviceId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LoginResult>() {
                        @Override
                        public void accept(LoginResult result) throws Exception {
                            // Storing the user and posting the events happen even if the view has
                            // gone, so the sign-in takes effect either way; only the view
                            // callbacks are guarded.
                            if (result.getCode() == 0) {
                                // The user JSON is written under "user" before any event is
                                // posted.
                                SpUtils.putString(AppUtils2.getContext(), "user", result.getData().toString());
                                // Subscribers select events by tag. The user data goes out under
                                // "login_result_data", followed by the install-upload and
                                // download-record triggers with fixed payloads.
                                EventBus.getDefault().post(result.getData(), "login_result_data");
                                EventBus.getDefault().post("", "upload_install_games");
                                EventBus.getDefault().post("post all game", "post_all_download_record");
                                if (mRootView != null) mRootView.onLoginSuccess(result);
                            } else if (mRootView != null) {
                                mRootView.showError(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any thrown error shows one generic message, and nothing is stored.
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.showError("网络异常");
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
