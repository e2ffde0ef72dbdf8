/*
 * Loads the signed-in user's default game for the view and submits a reply to a post, optionally
 * with image paths, through the FriendDefaultGame model. Both requests are subscribed on the io
 * scheduler and observed on the Android main thread. Both read the user id from
 * GuardianApplication after an isLoggedIn check. A successful reply shows the server message and
 * closes the screen with killMyself. A failed reply hides the loading state and leaves the screen
 * open.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the reply screen: the signed-in user's default game and a reply to one post
 * (replyFriends).
 */
public class ReplyFriendsPresenter extends BasePresenter<FriendDefaultGameContract.FriendDefaultGameModel, FriendDefaultGameContract.FriendDefaultGameView> {

    public ReplyFriendsPresenter(FriendDefaultGameContract.FriendDefaultGameModel model,
                                 FriendDefaultGameContract.FriendDefaultGameView view) {
        super(model, view);
    }

    public void loadDefaultGame() {
        // When no one is logged in, the request is skipped and the view is not told.
        if (!GuardianApplication.isLoggedIn()) {
            return;
        }
        // getUserData() is expected to be non-null once isLoggedIn has returned true.
        mModel.loadFriendDefaultGame(GuardianApplication.getUserData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a zero code with data updates the view. Errors from this request are
                    // printed and nothing else happens.
                    if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                        mRootView.showDefaultGame(result.getData());
                    }
                }, Throwable::printStackTrace);
    }

    /** Replies to post forumId with the images at paths; success closes the screen. */
    public void reply(String forumId, String content, String gameId, List<String> paths) {
        // Unlike loadDefaultGame, a missing login here is reported to the user.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // The second argument is always an empty string. The app's version code is sent as a
        // string in the last slot.
        mModel.submitFriendGame(GuardianApplication.getUserData().getId(), "", content, gameId, forumId,
                paths, AppUtils2.getVersionCode() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mRootView == null) {
                        return;
                    }
                    // The message is shown before killMyself, so it is queued while the screen
                    // still exists. On failure the screen stays open with its loading state
                    // hidden.
                    if (result.getCode() == 0) {
                        mRootView.showMessage(result.getMsg());
                        mRootView.killMyself();
                    } else {
                        mRootView.hideFriendLoading();
                        mRootView.showMessage(result.getMsg());
                    }
                }, throwable -> {
                    // Network errors hide the loading state, like server errors do, so the user
                    // can try again.
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.hideFriendLoading();
                        mRootView.showMessage("网络异常");
                    }
                });
    }
}
