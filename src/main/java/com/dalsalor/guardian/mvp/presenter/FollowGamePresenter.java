/*
 * Loads the logged-in user's followed games and unfollows a game, both through the injected model,
 * with results delivered on the main thread. Each method starts with a login check that shows a
 * prompt and returns when no user is logged in. The list request's subscription is kept in
 * followGameDisposables, which onDestroy clears before the base cleanup. A list response with code
 * 0 updates the view or calls showLoading, depending on whether the page is empty and on the load
 * flag. Other codes show the server message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FollowGamePresenter extends BasePresenter<FollowGameContract.Model, FollowGameContract.View2> {
    /**
     * Injected helpers kept until onDestroy nulls them; the request methods do not use them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Holds the list subscriptions. clear() in onDestroy disposes them, so a list response that
     * arrives later is not delivered, and the composite can still accept new subscriptions
     * afterwards.
     */
    private final CompositeDisposable followGameDisposables = new CompositeDisposable();

    public FollowGamePresenter(FollowGameContract.Model model, FollowGameContract.View2 view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * load is passed to showFollowGames and also decides how an empty page is handled. With load
     * true, an empty list is still sent to the view and then showLoading is called. With load
     * false, the empty list goes straight to showLoading.
     */
    public void loadFollowGames(String type, final boolean load) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        String uid = GuardianApplication.getUserData().getId();
        followGameDisposables.add(mModel.getFollowGameList(uid, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((FollowGameListResult) o);
                    }

                    public void onResult(FollowGameListResult result) throws Exception {
                        switch (result.getCode()) {
                            case 0:
                                // A null data object is guarded, so a success with no data falls
                                // into the else branch. An empty first page still replaces the list.
                                if (result.getData() != null && (result.getData().getData().size() > 0 || load)) {
                                    mRootView.showFollowGames(result.getData().getData(), load);
                                    if (result.getData().getData().size() == 0) {
                                        mRootView.showLoading();
                                    }
                                } else {
                                    mRootView.showLoading();
                                }
                                break;
                            default:
                                // Every code other than 0 shows the server's message text.
                                mRootView.showMessage(result.getMsg());
                                break;

                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                }));

    }

    /**
     * gameId is not checked for emptiness. AppUtils.getClientParam() is turned into a String by
     * joining it with an empty string, and it is sent first, followed by the user id and gameId.
     */
    public void unfollowGame(String gameId) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        String uid = GuardianApplication.getUserData().getId();
        mModel.unfollowGame(AppUtils.getClientParam() + "", uid, gameId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((BaseResult) o);
                    }

                    public void onResult(BaseResult baseResult) throws Exception {
                        switch (baseResult.getCode()) {
                            case 0:
                            {
                                // On success, the data string is shown only when present; null
                                // data shows nothing.
                                if (baseResult.getData() != null) {
                                    mRootView.showMessage(baseResult.getData());
                                }

                                break;
                            }

                            default:
                                mRootView.showMessage(baseResult.getMsg());
                                break;
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    // Network failures are logged and reported with a fixed text, after a null
                    // check on mRootView.
                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The tracked list subscriptions are disposed before the base cleanup, so the list
        // consumer stops before the presenter tears down.
        followGameDisposables.clear();
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
