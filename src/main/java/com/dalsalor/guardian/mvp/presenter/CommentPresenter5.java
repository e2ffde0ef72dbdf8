/*
 * Loads a game's comment list, one page per call, and sends a like for a single comment, passing
 * each result to the injected view. Both requests run on the IO scheduler and deliver results on
 * the Android main thread. Each subscription goes into one shared CompositeDisposable, so
 * onDestroy can cancel whatever is still pending. The current user's id is read fresh on every
 * call from GuardianApplication, and an empty string is sent when no user with an id is stored.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter5 extends BasePresenter<GameCommentListContract.Model, GameCommentListContract.View> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;
    /**
     * Holds the subscriptions of both request methods; clear() disposes them but leaves the
     * container usable, so later add calls still work.
     */
    private final CompositeDisposable commentDisposables = new CompositeDisposable();

    public CommentPresenter5(GameCommentListContract.Model model, GameCommentListContract.View rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application, ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Drops the requests still on their way, then clears the injected collaborators after the base
     * teardown so this presenter no longer holds the application, image loader or manager.
     */
    @Override
    public void onDestroy() {
        // Runs before the base teardown so no pending callback can reach the view once the
        // presenter starts tearing down.
        commentDisposables.clear();
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Passes page and pageSize through unchanged as strings, and hands isRefresh back untouched to
     * showCommentList so the view decides how to merge the page.
     */
    public void loadComments(String gameId, String page, String pageSize, final boolean isRefresh) {
        // An empty or null game id fails fast with a fixed message and sends no request.
        if (TextUtils.isEmpty(gameId)){
            mRootView.showCommentListError("游戏id不能为空");
            return;
        }
        // Stays empty unless stored user data has a non-empty id, so comments still load for a
        // visitor who is not logged in.
        String userId = "";
        UserDataBean userDataBean = GuardianApplication.getUserData();
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId())){
            userId=userDataBean.getId();
        }
        // The subscription is registered in commentDisposables so onDestroy can cancel it; the
        // fixed "0" argument is forwarded to the model as is.
        commentDisposables.add(mModel.loadCommentList(gameId, userId, page, pageSize, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult allGameCommentResult) throws Exception {
                        // Code 0 is success; any other code shows the server's own msg through the
                        // error callback.
                        if (allGameCommentResult.getCode() == 0){
                            // A successful response with zero comments goes to the empty state
                            // instead of an empty list.
                            if (allGameCommentResult.getData().getData().size()>0){
                                List<CommentItem> listAll = new ArrayList<CommentItem>();
                                for (AllGameCommentResult.Result.Comment result:allGameCommentResult.getData().getData()){
                                    CommentItem commentItem = new CommentItem(result);
                                    //判断是否显示图片
                                    if (result.getImglist() != null && result.getImglist().size() > 0){
                                        commentItem.setType(0);
                                    }else {
                                        commentItem.setType(1);
                                    }
                                    listAll.add(commentItem);
                                }
                                // The whole page is converted before the view is called, so it
                                // receives one list per response.
                                mRootView.showCommentList(listAll,isRefresh);
                            }else {
                                mRootView.showEmptyCommentList();
                            }
                        }else {
                            mRootView.showCommentListError(allGameCommentResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Skips the message when there is no view left to show it.
                        if (mRootView != null)
                            mRootView.showCommentListError("网络异常");
                    }
                }));
    }

    /**
     * 用户对该条评论点赞
     */
    public void likeComment(String commentId) {
        // Resolves the user id the same way as loadComments, falling back to "" when no user id is
        // stored; commentId is sent without any check.
        String userId = "";
        UserDataBean userDataBean = GuardianApplication.getUserData();
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId())){
            userId=userDataBean.getId();
        }
        commentDisposables.add(mModel.loadCommentStatus(userId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // On code 0 the response's data field is shown as the message; otherwise
                        // the server msg goes through the comment list error channel.
                        if (baseResult.getCode() == 0){
                            mRootView.showMessage(baseResult.getData());
                        }else {
                            mRootView.showCommentListError(baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showCommentListError("点赞失败");
                    }
                }));
    }
}
