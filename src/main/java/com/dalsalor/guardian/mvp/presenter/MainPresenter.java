package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the main screen: the app-level checks made when it opens (version, customer
 * service, recharge switch, forum read record, unread messages) and the newest notice. Failed
 * requests are ignored; the screen works without them.
 */
public class MainPresenter extends com.jess.arms.mvp.BasePresenter<SettingsContract.Model, SettingsContract.View> {
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The checks are optional, so failures are dropped and the screen keeps what it already has.
     */
    private final Consumer<Throwable> ignoreError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    public MainPresenter(SettingsContract.Model model, SettingsContract.View rootView, Application application,
                         ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 检查版本更新: the app sends its own version code, the server answers whether a newer one exists.
     */
    public void checkVersion() {
        mModel.checkVersion(AppUtils2.getToken(), AppUtils2.getServiceId(), Constant.versionCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VersionResult>() {
            @Override
            public void accept(VersionResult result) throws Exception {
                // No update prompt unless the code is 0 and data came back.
                if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                    mRootView.showVersion(result);
                }
            }
        }, ignoreError);
    }

    /**
     * 加载客服信息
     */
    public void loadUserService() {
        mModel.getUserService(AppUtils2.getServiceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserServiceResult>() {
            @Override
            public void accept(UserServiceResult result) throws Exception {
                // Only the code is checked; the data reaches the view as it came back.
                if (mRootView != null && result.getCode() == 0) {
                    mRootView.showUserService(result.getData());
                }
            }
        }, ignoreError);
    }

    /**
     * 充值开关: the server's answer is saved as rechargeStatus, which the game rows built after it
     * read.
     */
    public void loadPayType() {
        // Constant.OS must hold digits: parseInt runs before the request and throws otherwise.
        mModel.getPayTypes(AppUtils2.getToken(), "" + AppUtils2.getChannelId(), Integer.parseInt(Constant.OS)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PayTypeResult>() {
            @Override
            public void accept(PayTypeResult result) throws Exception {
                // No view check is needed: this only writes the preference. On failure the value
                // saved before stays.
                if (result.getCode() == 0 && result.getData() != null) {
                    SpUtils.putString(AppUtils2.getContext(), "rechargeStatus", result.getData());
                }
            }
        }, ignoreError);
    }

    /**
     * 社区阅读记录: the result decides the forum red dot.
     */
    public void loadForumRecord() {
        mModel.checkStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
                // Only a code 0 answer reaches the view; otherwise the red dot stays as it is.
                if (mRootView != null && result.getCode() == 0) {
                    mRootView.showResult(result);
                }
            }
        }, ignoreError);
    }

    /**
     * Marks the forum as read on the server.
     */
    public void readForumRecord() {
        // Fire and forget: the answer is not used, and a failure is dropped.
        mModel.clearCache().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
            }
        }, ignoreError);
    }

    /**
     * 未读消息: the number of the signed-in user's unread messages (0 for a guest) decides the
     * tab bar's message dot.
     */
    public void loadMessageStatus() {
        mModel.updateSetting("1", AppUtils2.getToken(), "" + AppUtils2.getChannelId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
                if (mRootView != null && result.getCode() == 0) {
                    mRootView.showTip(result.getData());
                }
            }
        }, ignoreError);
    }

    /**
     * 最新公告: once the server has answered, the notice is not asked for again while the app
     * runs (Constant.HAS_REQUEST_NOTICE); a failed request leaves it to the next event.
     */
    public void loadNotice() {
        mModel.getNotice(AppUtils2.getToken(), AppUtils2.getUid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NewNotice>() {
            @Override
            public void accept(NewNotice result) throws Exception {
                // Set before the view and code checks, so any answer, even a non-zero code or one
                // arriving after the screen closed, stops further requests.
                Constant.HAS_REQUEST_NOTICE = true;
                if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                    mRootView.showNotice(result.getData());
                }
            }
        }, ignoreError);
    }

    @Override
    public void onDestroy() {
        // References are dropped so the destroyed presenter holds no Application or loaders.
        super.onDestroy();
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
