/*
 * Serves the post-publishing screen with two requests, each sent only for a signed-in user whose
 * data comes from GuardianApplication. loadDefaultGame fetches that user's game options and shows
 * them if the reply is code 0 with data. publish sends the text, images and optional reward
 * together with the user's id, nickname and phone. Replies are handled on the main thread and
 * dropped once mRootView is gone.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FriendPublishContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the publish screen: the game a new post is linked to, and publishing a post or a
 * question for the signed-in user.
 */
public class UploadFriendsPresenter extends BasePresenter<FriendPublishContract.FriendPublishModel, FriendPublishContract.FriendPublishView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public UploadFriendsPresenter(FriendPublishContract.FriendPublishModel model, FriendPublishContract.FriendPublishView view,
                                  RxErrorHandler errorHandler, Application application,
                                  ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Returns silently when signed out. Failures are only printed, and the view is left unchanged.
     */
    public void loadDefaultGame() {
        if (!GuardianApplication.isLoggedIn()) {
            return;
        }
        mModel.loadFriendGameOptions(GuardianApplication.getUserData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                        mRootView.showPublishGame(result.getData());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Publishes content linked to gameId with the images at paths; a question also sends its reward
     * and the pay type it is paid with (both null = a plain post). Success closes the screen.
     */
    public void publish(String content, String gameId, String reward, String payType, List<String> paths) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showPublishError("请先登录");
            return;
        }
        // The user is read once before the request is built, so a later change of the signed-in
        // user does not alter what is sent.
        UserDataBean user = GuardianApplication.getUserData();
        // The fifth argument is always null here; reward and payType are passed through as given.
        mModel.publishFriendPost(content, user.getId(), gameId, user.getNickname(), null, user.getPhone(),
                paths, reward, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mRootView == null) {
                        return;
                    }
                    if (result.getCode() == 0) {
                        // The server message is shown before killMyself closes the screen.
                        // Progress is not hidden on this path.
                        mRootView.showMessage(result.getMsg());
                        mRootView.killMyself();
                    } else {
                        // Both failure paths, a non-zero code here and a transport error below,
                        // hide the progress before showing the error.
                        mRootView.hidePublishProgress();
                        mRootView.showPublishError(result.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.hidePublishProgress();
                        mRootView.showPublishError("网络异常");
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
