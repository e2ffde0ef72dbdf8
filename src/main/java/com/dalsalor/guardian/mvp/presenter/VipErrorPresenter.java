/*
 * Validates and sends a VIP-level correction for one game. Login, game id and screenshots are
 * checked on the main thread, then the post goes through the model on an io thread. A code-0 reply
 * reaches showPostResult, while a non-zero code, a failed guard or a network failure all come back
 * as showMessage text.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.mvp.contract.PostSubmitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * VIP等级纠错: sends the screenshots and the comment of the signed-in user for one game.
 */
public class VipErrorPresenter extends BasePresenter<PostSubmitContract.PostSubmitModel, PostSubmitContract.PostSubmitView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public VipErrorPresenter(PostSubmitContract.PostSubmitModel model, PostSubmitContract.PostSubmitView rootView,
                             RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * imagePaths are the compressed screenshots; the form has no server, role or account fields,
     * so those go empty.
     */
    public void submitVipError(String gameId, String content, List<String> imagePaths) {
        // The guards run in order, and the first failure returns with its message: login, then an
        // empty or null gameId, then a null or empty image list. content is not checked, so an
        // empty comment is sent as is. Example: a signed-in user with gameId "" gets the game-id
        // message even when the images are also missing.
        if (!AppParamsUtils.isLogin()) {
            mRootView.showMessage("请先登录");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("获取游戏id异常,请重新进入该页面");
            return;
        }
        if (imagePaths == null || imagePaths.isEmpty()) {
            mRootView.showMessage("图片处理失败,请重新选择截图");
            return;
        }
        // The user id is read from AppParamsUtils when the request starts, not when the screen
        // opens.
        mModel.submitPost(AppParamsUtils.getAppUserid(), gameId, "", "", content, imagePaths, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            mRootView.showPostResult(result.getMsg());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a still-attached view gets the network message, and the failure is
                        // not logged.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
