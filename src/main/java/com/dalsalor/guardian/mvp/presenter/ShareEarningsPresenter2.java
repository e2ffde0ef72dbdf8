/*
 * Loads a user's share earnings summary and the paged list of users who joined through sharing,
 * both keyed by a game id and a user id. Each method checks both ids in order and returns with a
 * message on the first empty one. It then asks the model for an observable that runs on the io
 * scheduler and reports on the Android main thread. Successful results go to showShareEarnings or
 * showShareUsers. A non-zero code shows an error, and a thrown error only hides the loading state.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * Presenter for the share earnings screen and the list of users who came in through sharing. It
 * reaches the model through mModel and the view through d, both from the base class.
 */
public class ShareEarningsPresenter2 extends com.jess.arms.mvp.BasePresenter<ShareUserContract.Model, ShareUserContract.View2> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public ShareEarningsPresenter2(ShareUserContract.Model model, ShareUserContract.View2 rootView,
            me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
            com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Missing ids are reported with showMessage rather than showError. gameId is checked before
     * userId, so when both are empty only the first message appears.
     */
    public void getShareEarnings(String gameId, String userId) {
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("获取id失败");
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage("获取用户id失败");
            return;
        }

        // The fixed "1" is passed to the model on every call. The request runs on an
        // io.reactivex.schedulers.Schedulers.io() scheduler and its result comes back on io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        // before it touches the view.
        mModel.getShareEarnings(gameId, "1", userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ShareEarningsResult>() {
                    @Override
                    public void accept(ShareEarningsResult shareEarningsResult) throws Exception {
                        // On code 0 the whole result object, not just its data, is handed to the
                        // view.
                        if (shareEarningsResult.getCode() == 0) {
                            //获取数据成功
                            mRootView.showShareEarnings(shareEarningsResult);
                        } else {
                            mRootView.showError("获取分享用户数据失败");
                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No message is shown on this path. The view, if present, only hides its
                        // loading state, and the throwable is not logged.
                        if (mRootView != null) {
                            //获取数据失败
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * keyWord is forwarded with no checks, so an empty or null keyword reaches the model as it is.
     * isRefresh goes to the model and comes back to the view with the rows.
     */
    public void getShareUsers(String gameId, String userId, String keyWord, final boolean isRefresh) {
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("获取id失败");
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            mRootView.showMessage("获取用户id失败");
            return;
        }

        // The same fixed "1" used by getShareEarnings is passed here as the second argument.
        mModel.getShareUsers(gameId, "1", userId, keyWord, isRefresh)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ShareUserListResult>() {
                    @Override
                    public void accept(ShareUserListResult shareUserResult) throws Exception {
                        // With code 0, a non-empty list goes to showShareUsers along with
                        // isRefresh, and an empty list calls showLoading instead. If the inner
                        // data is null, the consumer throws and RxJava sends that exception to the
                        // error consumer.
                        if (shareUserResult.getCode() == 0) {
                            //获取数据成功
                            if (shareUserResult.getData().getData().size() > 0) {
                                mRootView.showShareUsers(shareUserResult.getData().getData(), isRefresh);
                            } else {
                                mRootView.showLoading();
                            }
                        } else {
                            mRootView.showError("获取分享用户列表失败");
                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in getShareEarnings, a failure here only hides loading and shows no
                        // message.
                        if (mRootView != null) {
                            //获取数据失败
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * The base class cleans up first, then the four injected references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
