/*
 * Fetches the review data for one game for the detail screen and hands either the full result or
 * an error message to the injected view. The request carries the current user's id, or an empty
 * string when no user id is stored. It runs on the IO scheduler and reports on the Android main
 * thread. onDestroy runs the base teardown, then drops the error handler, application, image
 * loader and app manager references.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GameCommentPresenter2 extends BasePresenter<GameCommentDetailContract.Model, GameCommentDetailContract.View> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public GameCommentPresenter2(GameCommentDetailContract.Model model, GameCommentDetailContract.View rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application, ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model,rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The base teardown runs first; the four injected references are nulled afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取点评的数据
     */
    public void loadGameComments(String gameid) {
        // Defaults to an empty id unless stored user data has a non-empty one, so the request is
        // still sent without a logged-in user.
        String userId = "";
        UserDataBean userDataBean = GuardianApplication.getUserData();
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId())){
            userId=userDataBean.getId();
        }

        // The game id is passed through as given, without an emptiness check.
        mModel.loadGameComments(gameid,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameCommentResult>() {
                    @Override
                    public void accept(GameCommentResult gameCommentResult) throws Exception {
                        // Success needs code 0 and non-null data; code 0 with null data gets a
                        // fixed error message, and any other code shows the server msg.
                        if (gameCommentResult.getCode() == 0){
                            if (gameCommentResult.getData() != null){
                                // The view receives the whole result object, not just its data.
                                mRootView.showGameComments(gameCommentResult);
                            }else {
                                mRootView.showGameCommentsError("获取评论失败");
                            }
                        }else {
                            mRootView.showGameCommentsError(gameCommentResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Skips the message when there is no view left to show it.
                        if (mRootView != null)
                            mRootView.showGameCommentsError("获取评论失败");
                    }
                });
    }
}
