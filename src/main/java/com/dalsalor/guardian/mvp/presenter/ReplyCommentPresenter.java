/*
 * Drives a comment's reply thread. It loads the comment and its replies in pages of PAGE_SIZE,
 * publishes a new reply, and sends upvotes. All three calls go to the model as Observables run on
 * the io scheduler with results observed on the Android main thread. Each result callback returns
 * early when mRootView is null. A successful publish reloads page 1 through loadReplies, so the
 * header and the list are rebuilt from the server. Failures reach the view through showReplyError;
 * network errors are also printed.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of a comment's reply thread: the comment with its replies page by page, publishing a
 * reply and upvoting.
 */
public class ReplyCommentPresenter extends com.jess.arms.mvp.BasePresenter<ReplyCommentContract.ReplyCommentModel, ReplyCommentContract.ReplyCommentView> {
    /**
     * This is sent as the page-size argument of every reply request, as the string "10".
     */
    public static final int PAGE_SIZE = 10;

    /**
     * These are injected collaborators kept for the presenter's lifetime and cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ReplyCommentPresenter(ReplyCommentContract.ReplyCommentModel model, ReplyCommentContract.ReplyCommentView rootView,
                                 RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Returns an empty string when no user is stored or the id is empty, so loadReplies and upvote
     * still send their requests, with "" as the user id.
     */
    private static String userId() {
        UserDataBean user = GuardianApplication.getUserData();
        return user == null || TextUtils.isEmpty(user.getId()) ? "" : user.getId();
    }

    /**
     * Page 1 also shows the comment answered (showReplyResult); the model's forum slot carries the
     * comment id.
     */
    public void loadReplies(String commentId, int page, final boolean isLoadMore) {
        // Every argument goes as a string, in this order: page, comment id, device id, user id,
        // page size. For example, page 2 sends "2" and "10".
        mModel.replyComment(page + "", commentId, AppUtils2.getDeviceId(), userId(), PAGE_SIZE + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReplyCommentResult>() {
                    @Override
                    public void accept(ReplyCommentResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        // A nonzero code or null data both count as failure, and the server's msg
                        // is passed through.
                        if (result.getCode() != 0 || result.getData() == null) {
                            mRootView.showReplyError(result.getMsg());
                            return;
                        }
                        // A fresh load (isLoadMore false) redraws the comment header; load-more
                        // pages leave it as is.
                        if (!isLoadMore) {
                            mRootView.showReplyResult(result);
                        }
                        // On success the child and its data list must be non-null, because they
                        // are read without checks. An empty list goes to showEmptyReply whether
                        // this is the first page or a load-more page.
                        if (result.getData().getChild().getData().isEmpty()) {
                            mRootView.showEmptyReply();
                        } else {
                            mRootView.showReplyPage(result, isLoadMore);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only this path calls hideReplyProgress; success and server-error results
                        // leave the progress state to the view methods.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.hideReplyProgress();
                            mRootView.showReplyError("网络异常");
                        }
                    }
                });
    }

    /**
     * Sends the reply through the comment call: the comment answered goes in its fifth slot, and
     * the thread is reloaded from page 1 once it is accepted.
     */
    public void publishReply(final String commentId, String gameId, String gameName, String content) {
        // The whole user record is read here, not just userId(), because the token, nickname and
        // phone are also sent.
        UserDataBean user = GuardianApplication.getUserData();
        if (user == null || TextUtils.isEmpty(user.getId())) {
            mRootView.showReplyError("请先登录");
            return;
        }
        // content must be non-null. A reply made only of spaces is rejected before any request is
        // sent.
        if (TextUtils.isEmpty(content.trim())) {
            mRootView.showReplyError("回复内容不能为空");
            return;
        }
        // There are twelve positional arguments. After the user id, token and nickname come the
        // content, the comment id, and the game name. The phone is the ninth argument and the game
        // id the eleventh. The remaining slots are sent as empty strings.
        mModel.publishReplyComment(user.getId(), user.getToken(), user.getNickname(), content, commentId, gameName,
                "", "", user.getPhone(), "", gameId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        // On success the server message is shown, then page 1 is reloaded with
                        // isLoadMore false, so the new reply appears in a fully rebuilt list.
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getMsg());
                            loadReplies(commentId, 1, false);
                        } else {
                            mRootView.showReplyError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showReplyError("回复失败");
                        }
                    }
                });
    }

    /**
     * Upvotes the comment or reply, or takes the upvote back (the model's deleteReply).
     */
    public void upvote(String commentId) {
        // The user id comes from userId(), so without a login the request still goes out, with "".
        mModel.deleteReply(userId(), commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // On success the text shown comes from getData(), not getMsg().
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.showReplyError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showReplyError("点赞失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the four held collaborators are released.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
