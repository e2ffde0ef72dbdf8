/*
 * Turns feed-list and follow actions into model requests and routes each response back to the
 * view. loadFriends requests one page of the feed for the current user. Three follow-style methods
 * each check for a logged-in user and a non-empty target id before sending the current user's id
 * and the target to the model. Every request runs on the io scheduler and is handled on the
 * Android main thread, where a result code of 0 counts as success. onDestroy releases the four
 * framework objects stored at construction.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Model and view types come from FriendsFeedContract; the base presenter exposes them as mModel
 * and mRootView, which every request below goes through.
 */
public class FriendsPresenter2 extends com.jess.arms.mvp.BasePresenter<FriendsFeedContract.FriendsFeedModel, FriendsFeedContract.FriendsFeedView> {

    /**
     * This and the three fields below are set once in the constructor and cleared to null in
     * onDestroy.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public FriendsPresenter2(FriendsFeedContract.FriendsFeedModel model, FriendsFeedContract.FriendsFeedView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager
    ) {
        // The base presenter takes the model and view; the remaining four arguments are kept in
        // this class's own fields.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //加载动态列表
    public void loadFriends(String sendType, String pageIndex, boolean isRefresh
            , String gameId, String keyword, String status) {

        // The user id is turned into a string by concatenation, so a null id would be sent as the
        // text "null". Work is subscribed on the scheduler from io.reactivex.schedulers.Schedulers.io() and results
        // are delivered on the Android main thread.
        mModel.loadFeedList("" + AppUtils2.getUserId(), sendType, pageIndex, isRefresh, gameId, keyword, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<FriendsResult>() {
                               @Override
                               public void accept(FriendsResult friendsResult) throws Exception {
                                   // Only code 0 is treated as success; any other code sends the
                                   // server message to showFeedError, and the page data is not
                                   // read.
                                   if (friendsResult.getCode() == 0) {
                                       // Three outcomes on success: total above zero with a
                                       // non-empty page shows that page, total above zero with a
                                       // null or empty page calls finishFeedView, and total zero
                                       // or below shows an empty list. For example, total 25 with
                                       // 10 items shows the 10, total 25 with 0 items finishes,
                                       // and total 0 shows an empty list.
                                       if (friendsResult.getData().getTotal() > 0) {
                                           if (friendsResult.getData().getData() != null && friendsResult.getData().getData().size() > 0) {
                                               mRootView.showFeedList(friendsResult.getData().getData(), isRefresh);
                                           } else {
                                               mRootView.finishFeedView();
                                           }
                                       } else {
                                           // A new empty list is passed so the view receives a
                                           // non-null list together with the same isRefresh flag
                                           // as a normal page.
                                           ArrayList<FriendsResult.DataBeanX.DataBean> list = new ArrayList<>();
                                           mRootView.showFeedList(list, isRefresh);
                                       }
                                   } else {
                                       mRootView.showFeedError(friendsResult.getMsg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Errors are printed, and the progress indicator is hidden only
                                   // when a view is attached.
                                   throwable.printStackTrace();
                                   if (mRootView != null) {
                                       mRootView.hideFeedProgress();
                                   }
                               }
                           }
                );
    }

    //关注
    public void followUser(String id) {
        // Login is checked before the id, so a logged-out user gets the login prompt even when the
        // id is also empty.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showFollowResult("请先登录");
            return;
        }

        // TextUtils.isEmpty rejects both null and "", and the message goes through
        // showFollowResult without sending any request.
        if (TextUtils.isEmpty(id)) {
            mRootView.showFollowResult("关注id不能为空");
            return;
        }
        // Read only after the login check passes; submitFeedAction takes the current user's id
        // first, then the target id.
        String userId = GuardianApplication.getUserData().getId(); //当前用户id
        mModel.submitFeedAction(userId, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) throws Exception {
                                   // Both outcomes go through showFollowResult: code 0 shows the
                                   // response data, and any other code shows the server message.
                                   if (baseResult.getCode() == 0) {
                                       mRootView.showFollowResult(baseResult.getData());
                                   } else {
                                       mRootView.showFollowResult(baseResult.getMsg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Failures are only printed; the view is not notified, so no
                                   // follow result is shown.
                                   throwable.printStackTrace();
                               }
                           }
                );

    }

    //取消关注
    public void unfollowUser(String id) {
        // Same guard order as followUser: login first, then the empty-id check, each answered
        // through showFollowResult.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showFollowResult("请先登录");
            return;
        }

        if (TextUtils.isEmpty(id)) {
            mRootView.showFollowResult("关注id不能为空");
            return;
        }

        String userId = GuardianApplication.getUserData().getId(); //当前用户id

        // Unfollowing goes through deleteFeed with the same argument order as following: the
        // current user, then the target.
        mModel.deleteFeed(userId, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) throws Exception {
                                   if (baseResult.getCode() == 0) {
                                       mRootView.showFollowResult(baseResult.getData());
                                   } else {
                                       mRootView.showFollowResult(baseResult.getMsg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // As with following, a failed request is printed and nothing
                                   // reaches the view.
                                   throwable.printStackTrace();
                               }
                           }
                );
    }

    //关注,类型固定为 "1"
    public void followUserByType(String commentId) {
        // Same login and empty-id guards as the other two follow methods, checked in the same
        // order.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showFollowResult("请先登录");
            return;
        }
        if (TextUtils.isEmpty(commentId)) {
            mRootView.showFollowResult("关注id不能为空");
            return;
        }
        String userId = GuardianApplication.getUserData().getId(); //当前用户id
        // commentId is sent as the target together with the current user's id; the response is
        // handled the same way as in followUser.
        mModel.submitFeedReply(userId, commentId, "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) throws Exception {
                                   if (baseResult.getCode() == 0) {
                                       mRootView.showFollowResult(baseResult.getData());
                                   } else {
                                       mRootView.showFollowResult(baseResult.getMsg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                               }
                           }
                );
    }




    @Override
    public void onDestroy() {
        // Base cleanup runs first; then the four objects stored by the constructor are dropped, so
        // this presenter no longer references them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

    }
}
