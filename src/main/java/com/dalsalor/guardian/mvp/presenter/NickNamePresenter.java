/*
 * Checks a new nickname and submits it through the model, then applies the accepted name on the
 * device. updateNickName checks the token, then emptiness, then a five-character limit, and stops
 * at the first failure with an error on the view. Only input that passes all three reaches
 * mModel.submitAction, which runs on the io scheduler and delivers its result on the Android main
 * thread. On a zero result code, the user data cached by GuardianApplication is updated, saved
 * through SpUtils and posted on EventBus. onDestroy lets the base class clean up and then releases
 * the injected references.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

/**
 * 修改昵称
 */

public class NickNamePresenter extends com.jess.arms.mvp.BasePresenter<CommandContract.Model, CommandContract.View> {

    /**
     * These four references are set by the constructor and set to null in onDestroy.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public NickNamePresenter(CommandContract.Model model, CommandContract.View rootView,
            me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
            com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The token is checked first. With an empty token and an empty nickname, only the login error
     * is shown.
     */
    public void updateNickName(String token, final String nickName) {
        if (TextUtils.isEmpty(token)) {
            mRootView.showError("获取用户id失败，请重新登录");
            return;
        }

        if (TextUtils.isEmpty(nickName)) {
            mRootView.showError("昵称不能为空");
            return;
        }

        // length() counts UTF-16 units. Five Chinese characters pass and six fail, and a single
        // emoji already counts as two.
        if (nickName.length() > 5) {
            mRootView.showError("昵称长度不能超过5个字符");
            return;
        }

        mModel.submitAction(token, nickName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Code 0 is the only success value. Any other code shows the failure
                        // message and leaves the cached data alone. If there is no cached user
                        // data, the server change stands but nothing is updated on the device and
                        // the view is not called. When the data exists, the view's showLoading is
                        // called last.
                        if (baseResult.getCode() == 0) {
                            UserDataBean userDataBean = GuardianApplication.getUserData();
                            if (userDataBean != null) {
                                userDataBean.setNickname(nickName);
                                // The text saved under the key "user" is whatever
                                // UserDataBean.toString() produces. The EventBus event tagged
                                // "update_nick_name" carries only the new name string to
                                // subscribers of that tag.
                                SpUtils.putString(AppUtils2.getContext(), "user", userDataBean.toString());
                                EventBus.getDefault().post(nickName, "update_nick_name");

                                mRootView.showLoading();
                            }
                        } else {
                            mRootView.showError("修改昵称失败");
                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors arrive here, and so do exceptions thrown inside the
                        // success consumer. The stack trace is printed, and the view, if still
                        // present, gets a generic network message.
                        throwable.printStackTrace();

                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });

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
