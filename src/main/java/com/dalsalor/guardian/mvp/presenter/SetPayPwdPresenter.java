/*
 * Validates a new payment password on the device before any request, sends it through the model on
 * an io thread and handles the reply on the main thread. A reply with code 0 sets the cached
 * user's paypwd flag and rewrites the "user" entry through SpUtils. Any other code, or a network
 * failure, ends in a message on the view. Only setPayPwd starts work, and onDestroy releases the
 * references the constructor stored.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FeedbackContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 设置支付密码: checks the two entries, sends the password and marks the stored user as having a
 * payment password (paypwd "1", read by AppParamsUtils.isSetPayPwd).
 */
public class SetPayPwdPresenter extends BasePresenter<FeedbackContract.FeedbackModel, FeedbackContract.FeedbackView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public SetPayPwdPresenter(FeedbackContract.FeedbackModel model, FeedbackContract.FeedbackView rootView,
                              RxErrorHandler handler, Application application, ImageLoader imageLoader,
                              AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The checks run in a fixed order and the first failure wins: an empty userId, then a missing
     * or short password, then a mismatch. TextUtils.isEmpty also catches null, so
     * password.length() is never reached on null, and a null confirmPassword makes equals false.
     * Example: ("u1", "12345", "12345") stops at the length rule, ("u1", "123456", "123457") stops
     * at the mismatch, and ("u1", "123456", "123456") is sent.
     */
    public void setPayPwd(String userId, String password, String confirmPassword) {
        if (TextUtils.isEmpty(userId)) {
            mRootView.showFeedbackResult("获取用户ID失败");
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {
            mRootView.showFeedbackResult("请输入6-16位支付密码");
        } else if (!password.equals(confirmPassword)) {
            mRootView.showFeedbackResult("输入的支付密码不一致");
        } else {
            mModel.submitFeedback(userId, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // The flag is set on the shared user object and then stored as
                                // user.toString(). With no cached user nothing is stored, but the
                                // progress is still hidden.
                                UserDataBean user = GuardianApplication.getUserData();
                                if (user != null) {
                                    user.setPaypwd("1");
                                    SpUtils.putString(AppUtils2.getContext(), "user", user.toString());
                                }
                                mRootView.hideFeedbackProgress();
                            } else {
                                mRootView.showFeedbackResult(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The stack trace is always printed; the message is shown only while
                            // mRootView is still set.
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.showFeedbackResult("网络异常");
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four references handed in by the constructor are
        // dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
