package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the community feed tabs: paged posts (getForumList), follow/unfollow of an author
 * and liking a post.
 */
public class FriendsPresenter3 extends BasePresenter<FriendContract.Model, FriendContract.View2> {
    /** Article type filters of getForumList: all, questions, posts, strategies. */
    public static final String TYPE_ALL = "0";
    public static final String TYPE_QUESTION = "1";
    public static final String TYPE_POST = "2";
    public static final String TYPE_STRATEGY = "3";
    /**
     * Sent as text with every feed request, so each page holds at most this many posts.
     */
    private static final String PAGE_SIZE = "10";

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /** Set by a tab that shows one article type; it replaces the type the view asks for. */
    private String articleType;

    public FriendsPresenter3(FriendContract.Model model, FriendContract.View2 rootView, RxErrorHandler errorHandler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Passing null makes getFriends use its type argument again.
     */
    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    /**
     * One page of the feed for userId ("0" for guests); gameNames (guests' liked games) narrows it
     * to those games.
     */
    public void getFriends(String userId, String page, final boolean isRefresh, String keyword, String type, String gameNames) {
        // For example, articleType TYPE_STRATEGY overrides a view asking for TYPE_ALL.
        String filter = articleType != null ? articleType : type;
        // There is no sign-in check here. The caller passes userId, and guests use "0".
        mModel.searchFriends(userId, PAGE_SIZE, page, isRefresh, keyword, filter, gameNames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mRootView == null) {
                        return;
                    }
                    // An error code shows the message and hides the empty state. The list is left
                    // unchanged.
                    if (result.getCode() != 0) {
                        mRootView.showMessage(result.getMsg());
                        mRootView.hideEmpty();
                        return;
                    }
                    // With code 0, result.getData() must be non-null because it is dereferenced
                    // here. Only the inner list may be null.
                    List<FriendsResult.DataBeanX.DataBean> list = result.getData().getData();
                    // A non-empty page is replaced or appended according to isRefresh.
                    if (list != null && list.size() > 0) {
                        mRootView.showFriends(list, isRefresh);
                    } else {
                        // No (more) posts: a refresh clears what was shown, then the list ends.
                        if (isRefresh && list != null) {
                            mRootView.showFriends(list, true);
                        }
                        mRootView.showEmpty();
                    }
                }, throwable -> {
                    // A network failure prints the trace and hides the empty state. No message is
                    // shown.
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.hideEmpty();
                    }
                });
    }

    public void followUser(String authorId) {
        // The lambda captures authorId, and send() supplies the own user id.
        send(userId -> mModel.getFriends(userId, authorId));
    }

    public void unfollowUser(String authorId) {
        send(userId -> mModel.removeFriend(userId, authorId));
    }

    public void thumbsUp(String postId) {
        // Type "1" likes a post (a reply is "2").
        send(userId -> mModel.getFriendsByPage(userId, postId, "1"));
    }

    private interface Call {
        Observable<BaseResult> with(String userId);
    }

    /** Sends a signed-in user's action and shows the server's answer. */
    private void send(Call call) {
        // All three actions share this sign-in check and send nothing when it fails.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        call.with(GuardianApplication.getUserData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (mRootView != null) {
                        // On code 0 the data field is shown as the message; otherwise msg is
                        // shown. Network errors only print the stack trace.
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
