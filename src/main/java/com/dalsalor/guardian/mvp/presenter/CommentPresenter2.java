/*
 * Presenter for a comment screen that loads a game's comments page by page and sends a like for a
 * single comment. Both requests read the current user id from GuardianApplication, run on the
 * RxJava IO scheduler and deliver results on the Android main thread. There the view is told to
 * show data, an empty state or an error. The constructor only stores the injected collaborators,
 * and onDestroy releases them after the base teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.CommentContract2;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class CommentPresenter2 extends com.jess.arms.mvp.BasePresenter<CommentContract2.Model, CommentContract2.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public CommentPresenter2(CommentContract2.Model model, CommentContract2.View2 rootView,
                             me.jessyan.rxerrorhandler.core.RxErrorHandler handler,
                             Application application,
                             ImageLoader imageLoader,
                             com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so the destroyed presenter no longer references the
        // application or the managers.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载评论
     */
    public void loadComments(String classifyId, String page, String pageSize, boolean isLoadMore) {
        // A null or empty id stops here with an error on the view, and no request is sent.
        if (TextUtils.isEmpty(classifyId)) {
            mRootView.showError("游戏id不能为空");
            return;
        }

        UserDataBean userData = GuardianApplication.getUserData();
        // With no user, or a user whose id is empty, the request goes out with an empty uid
        // instead of failing.
        String uid = "";
        if (userData != null && !TextUtils.isEmpty(userData.getId())) {
            uid = userData.getId();
        }

        mModel
                .getComments(classifyId, uid, page, pageSize, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult result) throws Exception {
                        // Any non-zero code gets the same generic error message as a transport
                        // failure; the server's own text is not shown.
                        if(result.getCode() == 0){
                            // An empty page calls showNoData whether or not isLoadMore is set;
                            // isLoadMore is forwarded only with a non-empty page.
                            if(result.getData().getData().size()>0){
                                List<CommentItem> dataList = new ArrayList<>();
                                for (AllGameCommentResult.Result.Comment item : result.getData().getData()) {
                                    CommentItem commentItem = new CommentItem(item);
                                    // Comments with at least one image get type 0 and the rest get
                                    // type 1. For example, three comments whose image lists are of
                                    // size 0, of size 2 and null become types 1, 0 and 1, kept in
                                    // server order.
                                    if(item.getImglist() != null && item.getImglist().size()>0){
                                        commentItem.setType(0);
                                    }else{
                                        commentItem.setType(1);
                                    }
                                    dataList.add(commentItem);
                                }
                                mRootView.showComments(dataList, isLoadMore);
                            }else{
                                mRootView.showNoData();
                            }
                        }else{
                            mRootView.showError("网络异常");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors land here, and so do exceptions thrown in the success
                        // consumer above, since RxJava routes them to the error consumer;
                        // mRootView is null-checked before use.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * 点赞评论
     * @param commentId 评论id
     */
    public void praiseComment(String commentId) {
        UserDataBean userData = GuardianApplication.getUserData();
        // As in loadComments, an absent user or an empty id sends an empty uid; commentId is
        // passed on without any check, even when empty.
        String uid = "";
        if (userData != null && !TextUtils.isEmpty(userData.getId())) {
            uid = userData.getId();
        }

        mModel
                .praiseComment(uid, commentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // In both branches result.getData() is the text shown: as a normal message
                        // for code 0 and as an error otherwise.
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.showError(result.getData());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed request itself gets a fixed like-failed message instead of any
                        // server text.
                        if (mRootView != null) {
                            mRootView.showError("点赞失败");
                        }
                    }
                });
    }


}
