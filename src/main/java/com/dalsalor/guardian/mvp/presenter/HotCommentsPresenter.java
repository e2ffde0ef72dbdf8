/*
 * Drives the hot comments page through its model. loadHotComments fetches a page, getShareLink
 * asks for the share link and addShareScore reports a finished share; each runs on the io
 * scheduler, and its answer is handled on the main thread. Answers and failures reach the view
 * only while mRootView is not null. Failures print their stack trace and show a fixed message.
 * getShareLink and addShareScore read the signed-in user from GuardianApplication, so someone must
 * be logged in.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the hot comments (神评) page: the list page by page, and sharing the page: the
 * share link (ShareModel.postComment) and, once shared, the points for it (ShareModel.getHotComments).
 */
public class HotCommentsPresenter extends com.jess.arms.mvp.BasePresenter<HotCommentContract.Model, HotCommentContract.View> {
    /**
     * Comments asked for per page, sent as the string "10".
     */
    public static final int PAGE_SIZE = 10;
    /** Share kind sent with the link and the points request (a Wechat share). */
    public static final String SHARE_TYPE = "4";

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public HotCommentsPresenter(HotCommentContract.Model model, HotCommentContract.View rootView, RxErrorHandler errorHandler,
                                Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * One page (from 1); append adds it after the comments shown.
     */
    public void loadHotComments(int page, final boolean append) {
        // append goes to the model and also decides how the view shows the page. Page 3 sends "3"
        // and "10".
        mModel.getHotCommentPage(page + "", PAGE_SIZE + "", append)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HotCommentResult>() {
                    @Override
                    public void accept(HotCommentResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        // Loading ends before the code check, on success and on a server error
                        // alike.
                        mRootView.hideLoading();
                        if (result.getCode() == 0 && result.getData() != null) {
                            // The list shown is the data inside the response's data object. A
                            // server error or missing data shows the server's message instead.
                            mRootView.showComments(result.getData().getData(), append);
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * The signed-in user's share link: the model's slots are user id, token, channel id and share kind.
     */
    public void getShareLink() {
        // The user's id and token are read directly, so this must only run while a user is signed
        // in.
        UserDataBean user = GuardianApplication.getUserData();
        // The channel id becomes a string by concatenation, e.g. 12 becomes "12".
        mModel.postComment(user.getId(), user.getToken(), AppUtils2.getChannelId() + "", SHARE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView != null) {
                            // The whole result goes to the view whatever its code; no code check
                            // is made here.
                            mRootView.showCommentResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("获取分享链接失败");
                        }
                    }
                });
    }

    /**
     * Reports a finished share, which earns the user points.
     */
    public void addShareScore() {
        UserDataBean user = GuardianApplication.getUserData();
        // The slots here are share kind, user id and phone. As with getShareLink, a user must be
        // signed in.
        mModel.getHotComments(SHARE_TYPE, user.getId(), user.getPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        // Code 0 shows the server's message as a tip; any other code shows it as
                        // an error.
                        if (result.getCode() == 0) {
                            mRootView.showTip(result.getMsg());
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

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the helper references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
