/*
 * Drives a forum article screen: it reads the logged-in user's id from GuardianApplication, sends
 * each request through mModel, and turns each reply into a call on mRootView. Every request is
 * subscribed on the io scheduler and observed on the Android main thread. A result code of 0 means
 * success, and any other code shows the server's msg text. The two load methods send user id "0"
 * when nobody is logged in and resubscribe after an error. The five action methods instead stop
 * early with a message when the user is logged out or a required id is empty.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.ForumDetailContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ForumPresenter extends BasePresenter<ForumDetailContract.ForumDetailModel, ForumDetailContract.ForumDetailView> {

    /**
     * The four helpers below are only stored by the constructor and cleared in onDestroy. The
     * methods in this class reach the server through mModel and the screen through mRootView.
     */
    private Application application;
    private RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The model and view are handed to BasePresenter; the methods below reach them as mModel and
     * mRootView.
     */
    public ForumPresenter(ForumDetailContract.ForumDetailModel model, ForumDetailContract.ForumDetailView rootView, RxErrorHandler errorHandler,
                                   Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //加载评论列表
    public void loadFriendsReplyList(String articleId, final String sort, String currentPage){
        // A visitor who is not logged in is sent as user id "0"; a logged-in user's own id
        // replaces it.
        String user_id = "0";
        //用户是否登录
        if(GuardianApplication.isLoggedIn()){
            user_id = GuardianApplication.getUserData().getId();
        }
        // Consumers run on the main thread, so they may touch the view. retryWhen with
        // RetryWithDelay(2, 0) resubscribes upstream after a failure, so the request can be sent
        // again before the error consumer sees it.
        mModel.loadForumReplies(user_id, articleId, sort, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FriendsReplyListResult>() {
                    @Override
                    public void accept(FriendsReplyListResult friendsReplyListResult) throws Exception {
                        handleResult(friendsReplyListResult);
                    }

                    public void handleResult(FriendsReplyListResult result) throws Exception{
                        if(result.getCode() == 0){
                            // A non-null page holding at least one reply goes to the view with its
                            // total. A null page or an empty list calls finishForumDetail instead.
                            if(result.getData() != null && result.getData().getData().size() > 0){
                                // The boolean given to the view depends only on sort: "1" gives
                                // false, and any other value, such as "2", gives true. sort is
                                // final so this anonymous consumer can read it, and it must not be
                                // null because equals is called on it.
                                if(sort.equals("1")){
                                    mRootView.showForumReplies(result.getData().getData(), false, result.getData().getTotal());
                                }else{
                                    mRootView.showForumReplies(result.getData().getData(), true, result.getData().getTotal());
                                }
                            }else{
                                mRootView.finishForumDetail();
                            }
                        }else{
                            // Any non-zero code shows the server's msg text, whether or not data
                            // came back.
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                        // The view is checked for null before the fixed network-error text is
                        // shown, and the stack trace is printed first in every case.
                        if(mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Loads one article's detail page. currentUserId is sent alongside the caller's own id (or "0"
     * when logged out), and currentPage selects the page. On code 0 the data is passed to
     * showForumDetail as it is, with no null or empty check here.
     */
    public void loadForumDetail(String articleId, String currentUserId, String currentPage){
        String user_id = "0";
        //用户是否登录
        if(GuardianApplication.isLoggedIn()){
            user_id = GuardianApplication.getUserData().getId();
        }
        // This uses the same thread and retry set-up as loadFriendsReplyList, so a failed request
        // can be sent again before the error message appears.
        mModel.loadForumDetail(user_id, articleId, currentUserId, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ForumDetailResult>() {
                    @Override
                    public void accept(ForumDetailResult forumDetailResult) throws Exception {
                        handleResult(forumDetailResult);
                    }

                    public void handleResult(ForumDetailResult result) throws Exception{
                        if(result.getCode() == 0){
                            mRootView.showForumDetail(result.getData());
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                        if(mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    //关注
    public void followUser(String followUserId){
        // Login is checked before the id, so a logged-out user sees the login prompt even when the
        // id is also empty. TextUtils.isEmpty treats null and "" alike.
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }
        if(TextUtils.isEmpty(followUserId)){
            mRootView.showMessage("关注id不能为空");
            return;
        }
        String user_id = GuardianApplication.getUserData().getId();
        // Sends the current user's id and the target id through submitForumReply without any
        // retry. On code 0 the view shows the result's data string as the message.
        mModel.submitForumReply(user_id, followUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleResult(baseResult);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if(result.getCode() == 0){
                            mRootView.showMessage(result.getData());
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        // Failures are only printed here; the view gets no message and no progress
                        // change.
                        throwable.printStackTrace();
                    }
                });
    }

    //取关
    public void unfollowUser(String unfollowUserId){
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }
        if(TextUtils.isEmpty(unfollowUserId)){
            mRootView.showMessage("关注id不能为空");
            return;
        }
        String user_id = GuardianApplication.getUserData().getId();
        // This follows the same steps as followUser but calls deleteForumPost, and the empty-id
        // check reuses the same message text.
        mModel.deleteForumPost(user_id, unfollowUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleResult(baseResult);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if(result.getCode() == 0){
                            mRootView.showMessage(result.getData());
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                    }
                });
    }

    //回复评论
    public void replyToComment(String replyId, String content){
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }
        if(TextUtils.isEmpty(replyId)){
            mRootView.showMessage("回复id不能为空");
            return;
        }
        String user_id = GuardianApplication.getUserData().getId();
        // Only replyId is checked; content is sent as given, so empty or null text is not stopped
        // here. The success and failure handling matches followUser.
        mModel.submitForumLike(user_id, replyId, content)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleResult(baseResult);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if(result.getCode() == 0){
                            mRootView.showMessage(result.getData());
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Unlike the other actions, the article id is checked before login, so an empty id is reported
     * even to a logged-out user. On code 0 the result's data is not shown; showEmptyForum is
     * called instead.
     */
    public void collectArticle(String articleId){
        if(TextUtils.isEmpty(articleId)){
            mRootView.showMessage("文章id不能为空");
            return;
        }
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }
        String user_id = GuardianApplication.getUserData().getId();
        // The current user's id and the article id go to reportForumPost, with no retry.
        mModel.reportForumPost(user_id, articleId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleResult(baseResult);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if(result.getCode() == 0){
                            mRootView.showEmptyForum();
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The checks run in a fixed order: login, article id, reply id, then player id. The first
     * check that fails shows its own message and ends the call, so at most one message appears.
     * The current user's id and the three ids then go to submitForumVote.
     */
    public void rewardPlayer(String tiezi_id, String reply_id, String toPlayerId){
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }
        if(TextUtils.isEmpty(tiezi_id)){
            mRootView.showMessage("获取文章id出错");
            return;
        }
        if(TextUtils.isEmpty(reply_id)){
            mRootView.showMessage("获取回复id出错");
            return;
        }
        if(TextUtils.isEmpty(toPlayerId)){
            mRootView.showMessage("获取玩家id出错");
            return;
        }
        String user_id = GuardianApplication.getUserData().getId();
        mModel.submitForumVote(user_id, tiezi_id, reply_id, toPlayerId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleResult(baseResult);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        // On code 0 the data string is shown and then hideForumProgress is called.
                        // A non-zero code only shows the message.
                        if(result.getCode() == 0){
                            mRootView.showMessage(result.getData());
                            mRootView.hideForumProgress();
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 在此方法清理内存
     */
    @Override
    public void onDestroy() {
        // The base class cleanup runs first, and then the four helpers kept by the constructor are
        // released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


}
