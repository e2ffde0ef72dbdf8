/*
 * Drives a follower list screen and the follow and unfollow actions for the logged-in user. Each
 * entry point first checks GuardianApplication.isLoggedIn; when that fails, it shows a login
 * prompt and returns. Otherwise it reads the user id and calls the model on the io scheduler,
 * observing on the main thread. A list result with code 0 goes to showFans, with showLoading
 * called for empty pages, and other codes show the server message. The follow actions show the
 * response data on success and the message otherwise, and their stream errors are only printed.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FansPresenter extends BasePresenter<FansContract.Model, FansContract.View2> {
    /**
     * Injected helpers set by the constructor and cleared in onDestroy; no method here reads them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FansPresenter(FansContract.Model model, FansContract.View2 view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * type picks both the list and the append flag: "1" calls showFans with false, and any other
     * value calls it with true. The login check comes before getUserData().getId(), which is read
     * with no null check of its own.
     */
    public void loadFansList(final String type) {

        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        String uid = GuardianApplication.getUserData().getId();

        mModel.getFansList(uid, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((FansListResult) o);
                    }

                    public void onResult(FansListResult result) throws Exception {
                        // Only code 0 counts as success; every other code shows result.getMsg() as
                        // a message.
                        switch (result.getCode()) {
                            case 0:
                                // A null data object and an empty page after the first are handled
                                // the same way, through the else branch.
                                if (result.getData() != null && (result.getData().getData().size() > 0 || type.equals("1"))) {
                                    // Worked cases: type "1" with an empty list still reaches
                                    // showFans with an empty list and false, then showLoading.
                                    // Type "2" with an empty list skips showFans and takes the
                                    // else branch.
                                    if (type.equals("1"))
                                        mRootView.showFans(result.getData().getData(), false);
                                    else
                                        mRootView.showFans(result.getData().getData(), true);
                                    // A page that reached showFans while empty is followed by
                                    // showLoading.
                                    if (result.getData().getData().size() == 0)
                                        mRootView.showLoading();
                                } else {
                                    if (result.getData() != null && result.getData().getTotal() == 0)
                                        mRootView.showLoading();
                                    else
                                        mRootView.showLoading();
                                }

                                break;
                            default:
                                mRootView.showMessage(result.getMsg());
                                break;

                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    // Stream failures are printed, then a fixed network-error text is shown, but
                    // only when mRootView is still set.
                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });

    }

    /**
     * Requires login and a non-empty target uid, checked in that order, so a logged-out user sees
     * only the login prompt. The current user's id and then the target uid go to mModel.followFan.
     * Code 0 shows the response data, and any other code shows getMsg().
     */
    public void unfollow(String uid) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        } else if (TextUtils.isEmpty(uid)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }
        String id = GuardianApplication.getUserData().getId();
        mModel.followFan(id, uid)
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
                                mRootView.showMessage(baseResult.getData());
                                break;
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

                    // Failures are only printed; the view is not told.
                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Uses the same two checks as unfollow, in the same order, then passes the current user's id
     * and the target uid to mModel.unfollowFan. Results are reported the same way, and stream
     * errors are only printed.
     */
    public void follow(String uid) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        } else if (TextUtils.isEmpty(uid)) {
            mRootView.showMessage("关注id不能为空");
            return;
        }
        String id = GuardianApplication.getUserData().getId();
        mModel.unfollowFan(id, uid)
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
                                mRootView.showMessage(baseResult.getData());
                                break;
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

                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Runs the base cleanup before clearing the helper fields.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
