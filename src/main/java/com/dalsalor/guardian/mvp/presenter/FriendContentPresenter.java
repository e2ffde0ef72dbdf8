/*
 * Drives the signed-in user's own forum tabs: paged loading of their entries, and follow or
 * unfollow of another user. Every public action first checks GuardianApplication.isLoggedIn() and
 * stops with a log-in message if no user is signed in. Requests run on the IO scheduler, and their
 * answers are handled on the main thread only while the view still exists. listType is the single
 * piece of state: once set, it overrides the type argument of every later load. follow and
 * unfollow share send(), which takes the model call to use through the private Call interface.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the my-posts tabs (我的圈子): pages of the signed-in user's posts, questions or
 * replies, and follow/unfollow of an author.
 */
public class FriendContentPresenter extends BasePresenter<MyFriendContract.Model, MyFriendContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /** Set by a tab that lists one kind of entry; it replaces the type the view asks for. */
    private String listType;

    public FriendContentPresenter(MyFriendContract.Model model, MyFriendContract.View2 view, RxErrorHandler errorHandler,
                                  Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Passing null returns control of the filter to the view's type argument. The value applies to
     * loads started after this call.
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * type: "0" all, "1" posts, "2" questions, "3" replies. isRefresh replaces the list, else the
     * page is appended.
     */
    public void loadForums(String page, String type, final boolean isRefresh) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // The filter sent is listType when it is set: with listType "2" and a requested type of
        // "0", the request asks for "2".
        mModel.getMyForums(GuardianApplication.getUserData().getId(), page,
                listType != null ? listType : type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MyFriendContentResult result) -> {
                    if (mRootView == null) {
                        return;
                    }
                    // A non-zero code shows the server message. Code 0 with a missing or empty
                    // list calls showNoMoreData, even on a refresh, so showForums is never handed
                    // an empty list.
                    if (result.getCode() != 0) {
                        mRootView.showMessage(result.getMsg());
                    } else if (result.getData() != null && result.getData().getData() != null
                            && result.getData().getData().size() > 0) {
                        mRootView.showForums(result.getData().getData(), isRefresh);
                    } else {
                        mRootView.showNoMoreData();
                    }
                }, throwable -> {
                    // A thrown error prints its stack trace and, if the view is still attached,
                    // shows a fixed network-error message.
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.showMessage("网络异常");
                    }
                });
    }

    public void follow(String uid) {
        // The model method reference fits Call because it takes the current user id and the target
        // id, in that order.
        send(uid, mModel::likeForum);
    }

    public void unfollow(String uid) {
        send(uid, mModel::unlikeForum);
    }

    /**
     * Lets likeForum and unlikeForum share one code path, so login and id checks are written once.
     */
    private interface Call {
        Observable<BaseResult> with(String userId, String targetId);
    }

    private void send(String uid, Call call) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // The login check runs first, so a guest sees the log-in message even when uid is also
        // empty.
        if (TextUtils.isEmpty(uid)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }
        call.with(GuardianApplication.getUserData().getId(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mRootView != null) {
                        // On code 0 the result's data, not its message, is shown as the message
                        // text. Errors only print a stack trace and give the view no feedback.
                        mRootView.showMessage(result.getCode() == 0 ? result.getData() : result.getMsg());
                    }
                }, Throwable::printStackTrace);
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
