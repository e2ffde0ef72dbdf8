/*
 * Loads pages of comment replies and sends a per-item request through loadCommentReplyState,
 * routing each outcome to the view. getComments also works without a login, because it sends an
 * empty user id when there is no user data. upvote reads the current user directly. Both requests
 * run on the io scheduler with results handled on the Android main thread, and a result code of 0
 * means success. onDestroy releases the four framework objects stored at construction.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.GameCommentReplyContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class GameCommentPresenter extends com.jess.arms.mvp.BasePresenter<GameCommentReplyContract.GameCommentReplyModel, GameCommentReplyContract.GameCommentReplyView> {

    /**
     * This and the three fields below are held from construction until onDestroy sets them to
     * null.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public GameCommentPresenter(GameCommentReplyContract.GameCommentReplyModel model, GameCommentReplyContract.GameCommentReplyView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager
    ) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void getComments(String commentId, String pageIndex, boolean isRefresh) {

        // A null or empty commentId ends the call with an error message, and no request is made.
        if (TextUtils.isEmpty(commentId)) {
            mRootView.showCommentReplyError("游戏id不能为空");
            return;
        }

        // The user id stays "" when there is no user data or its id is empty, so replies can still
        // be requested for a guest.
        UserDataBean userData = GuardianApplication.getUserData();
        String userId = "";
        if (userData != null && !TextUtils.isEmpty(userData.getId())) {
            userId = userData.getId();
        }

        // Arguments go in the order commentId, userId, pageIndex, then an empty fourth value.
        mModel.loadCommentReplies(commentId, userId, pageIndex, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult allGameCommentResult) throws Exception {
                        // A page with 0 replies calls finishCommentReplyView, and a non-empty page
                        // is shown along with isRefresh. For example, 3 replies are shown, while 0
                        // ends the list. Non-zero codes show the server message instead.
                        if (allGameCommentResult.getCode() == 0) {
                            if (allGameCommentResult.getData().getData().size() == 0) {
                                mRootView.finishCommentReplyView();
                            } else {
                                mRootView.showCommentReplies(allGameCommentResult.getData().getData(), isRefresh);
                            }
                        } else {
                            mRootView.showCommentReplyError(allGameCommentResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are printed, and the progress indicator is hidden when a view
                        // is attached.
                        throwable.printStackTrace();
                        if (null != mRootView){
                            mRootView.hideCommentReplyProgress();
                        }
                    }
                });
    }

    //点赞
    public void upvote(String id) {

        // Unlike getComments, this reads the user data without a null check, so it requires a
        // logged-in user.
        String userId = GuardianApplication.getUserData().getId(); //当前用户id

        // id is passed on without the empty check that getComments applies to its own id.
        mModel.loadCommentReplyState(userId, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) throws Exception {
                                   // Success shows the returned data through showMessage; any
                                   // other code goes to showCommentReplyError with the server
                                   // message.
                                   if (baseResult.getCode() == 0) {
                                       mRootView.showMessage(baseResult.getData());
                                   } else {
                                       mRootView.showCommentReplyError(baseResult.getMsg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failed request shows a fixed failure message instead of the
                                   // server's, but only when a view is attached.
                                   throwable.printStackTrace();
                                   if (mRootView != null) {
                                       mRootView.showCommentReplyError("点赞失败");
                                   }
                               }
                           }
                );
    }


    @Override
    public void onDestroy() {
        // The base presenter is cleaned up before the four stored objects are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
