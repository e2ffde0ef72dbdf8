/*
 * Loads a game's comment page and sends a like for a comment through the injected model. Each call
 * runs on the RxJava io scheduler and delivers its result on the Android main thread to the view
 * held in mRootView. Both requests carry the current user's id from GuardianApplication, or an
 * empty string when there is no user data or id. A response code of 0 is converted or passed to
 * the view, any other code is shown as an error, and a stream failure is printed and reported with
 * a fixed text. onDestroy runs the base cleanup, then drops the injected helpers.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CommentPresenter3 extends BasePresenter<CommentContract.Model, CommentContract.View2> {
    /**
     * Injected helpers kept only for the presenter's lifetime; the request methods here never read
     * them, and onDestroy sets each one to null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public CommentPresenter3(CommentContract.Model model, CommentContract.View2 view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * gid must be non-empty, or the view gets an error and no request is made. page, order and cid
     * go to the model unchanged. load is only forwarded to showComments, and it decides whether
     * hideLoading follows showLoading when a page comes back empty.
     */
    public void loadGameComments(String gid, String page, String order, final boolean load, String cid) {
        if (TextUtils.isEmpty(gid))
            mRootView.showError("游戏id不能为空");
        else {
            UserDataBean userData = GuardianApplication.getUserData();
            // An empty string stands for a guest, so the request is still sent when no user is
            // known.
            String uid = "";
            if (userData != null && !TextUtils.isEmpty(userData.getId())) {
                uid = userData.getId();
            }

            mModel.getGameComments(gid, uid, page, order, cid)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onResult((AllGameCommentResult) o);
                        }

                        public void onResult(AllGameCommentResult allGameCommentResult) throws Exception {
                            if (allGameCommentResult.getCode() == 0) {
                                // getData().getData() is this page's comment list. An empty list
                                // is not an error: showLoading is called, followed by hideLoading
                                // only when load is true.
                                if (allGameCommentResult.getData().getData().size() > 0) {
                                    List<CommentItem> commentItemList = new ArrayList<>();
                                    for (AllGameCommentResult.Result.Comment comment : allGameCommentResult.getData().getData()) {
                                        // Each server comment is wrapped one to one, in response
                                        // order. For example, a comment whose image list holds 3
                                        // entries gets type 0, and one with a null or empty list
                                        // gets type 1.
                                        CommentItem commentItem = new CommentItem(comment);
                                        // type 0: comment with images, type 1: text only
                                        if (comment.getImglist() != null && comment.getImglist().size() > 0) {
                                            commentItem.setType(0);
                                        } else
                                            commentItem.setType(1);
                                        commentItemList.add(commentItem);
                                    }
                                    // The response's last_page value goes to the view together
                                    // with the built list and the load flag.
                                    mRootView.showComments(commentItemList, load,allGameCommentResult.getData().getLast_page());
                                } else {
                                    mRootView.showLoading();
                                    if (load)
                                        mRootView.hideLoading();
                                }
                            } else {
                                // Any non-zero code shows the server's own message text as the
                                // error.
                                mRootView.showError(allGameCommentResult.getMsg());
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onError((Throwable) o);
                        }

                        // This is the only path in the method that checks mRootView for null
                        // before using it.
                        public void onError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.showError("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * Sends commentId with the current uid, or an empty uid for a guest, to mModel.submitComment;
     * commentId itself is not checked. Code 0 shows the response data as a message, and any other
     * code shows that same data as an error. A stream failure, after the same two retries, shows a
     * fixed like-failed text.
     */
    public void likeComment(String commentId) {
        UserDataBean userData = GuardianApplication.getUserData();
        String uid = "";
        if (userData != null && !TextUtils.isEmpty(userData.getId())) {
            uid = userData.getId();
        }
        mModel.submitComment(uid, commentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((BaseResult) o);
                    }

                    public void onResult(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showMessage(baseResult.getData());
                        } else {
                            mRootView.showError(baseResult.getData());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("点赞失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the four helper references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
