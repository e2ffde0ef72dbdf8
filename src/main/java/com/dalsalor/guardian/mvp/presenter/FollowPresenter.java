/*
 * Loads the signed-in user's follow list page by page and sends follow or unfollow requests,
 * reporting each outcome to the view as list updates or messages. All requests run on the IO
 * scheduler and answer on the main thread. Every callback rechecks mRootView, because the view may
 * be gone by then. follow and unfollow share one path, send, which differs only in which model
 * call it makes, and nothing is sent while no user is signed in.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the followed-users list (我的关注): pages of the users the signed-in user follows,
 * follow and unfollow.
 */
public class FollowPresenter extends BasePresenter<FollowContract.Model, FollowContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FollowPresenter(FollowContract.Model model, FollowContract.View2 view, RxErrorHandler errorHandler,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /** Page "1" replaces the list, later pages are appended. */
    public void loadFollowList(final String page) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        mModel.getFollowList(GuardianApplication.getUserData().getId(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((FollowListResult result) -> {
                    if (mRootView == null) {
                        return;
                    }
                    if (result.getCode() != 0) {
                        mRootView.showMessage(result.getMsg());
                    } else if (result.getData() != null && result.getData().getData() != null
                            && (result.getData().getData().size() > 0 || "1".equals(page))) {
                        mRootView.showFollows(result.getData().getData(), !"1".equals(page));
                        if (result.getData().getData().size() == 0) {
                            mRootView.showNoMoreData();
                        }
                    } else {
                        mRootView.showNoMoreData();
                    }
                }, throwable -> {
                    // A network or parse failure shows one generic message and leaves the list as
                    // it was.
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.showMessage("网络异常");
                    }
                });
    }

    public void follow(String uid) {
        send(uid, mModel::followUser);
    }

    public void unfollow(String uid) {
        send(uid, mModel::unfollowUser);
    }

    /**
     * Lets follow and unfollow reuse send; mModel::followUser and mModel::unfollowUser fit it as
     * calls taking the current user id and the target id.
     */
    private interface Call {
        Observable<BaseResult> with(String userId, String targetId);
    }

    /**
     * The checks run in order: signed in first, then a non-empty target uid, and either failure
     * shows a message and sends nothing. On code 0 the server's data field is shown as the
     * message, otherwise its msg. A thrown error is only printed.
     */
    private void send(String uid, Call call) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }
        call.with(GuardianApplication.getUserData().getId(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mRootView != null) {
                        mRootView.showMessage(result.getCode() == 0 ? result.getData() : result.getMsg());
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown has run.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
