/*
 * Serves a game information view by turning each view request into one RxJava call on the model.
 * Each call runs on the IO scheduler and is delivered to the View2 view on the Android main
 * thread. Replies share one shape: code 0 means success and the payload goes to a show method, any
 * other code sends the server message to an error sink, and a thrown error is printed and mapped
 * to a fallback view call. Login state from GuardianApplication decides which ids are sent, and
 * two methods skip the request or report an error when nobody is logged in.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GamePresenter extends com.jess.arms.mvp.BasePresenter<GameInfoContract.Model, GameInfoContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public GamePresenter(GameInfoContract.Model model, GameInfoContract.View2 rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // The base presenter stores the model and view, which the request methods reach as mModel
        // and mRootView.
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads one game's details for the given role and shows them. It shows the no-data state when
     * the reply has no payload or when the request still fails after its retries.
     */
    public void requestGameDetail(String gameId, String role) {
        // Signed-out users send the root id "0"; signed-in users send the id from their stored
        // user info instead.
        String rootid = "0";
        if (GuardianApplication.isLoggedIn()) {
            rootid = GuardianApplication.getUserInfo().getId();
        }
        // String concatenation turns the user id into text. RetryWithDelay(2, 0) resubscribes
        // after an error, up to two more tries with no pause, before the error reaches the second
        // consumer.
        mModel.getGameDetail2(AppUtils2.getUserId() + "", gameId, role, rootid, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(new io.reactivex.functions.Consumer<GameDetailResult>() {
                    @Override
                    public void accept(GameDetailResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A success code with a null payload is treated as empty rather than
                            // as an error.
                            if (result.getData() != null) {
                                mRootView.showGameDetail(result.getData());
                            } else {
                                mRootView.showNoData();
                            }
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors end in the no-data state instead of an error message,
                        // unlike the other request methods here, which show a message.
                        throwable.printStackTrace();
                        if (mRootView!=null){
                            mRootView.showNoData();
                        }
                    }
                });
    }

    /**
     * Fetches the user service data for a user with no retry, so a single failure goes straight to
     * the error message.
     */
    public void requestUserService(String userId) {

        // A null or empty user id returns at once, with no request and no view callback.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        mModel.getUserService2(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserService(result.getData());
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown error shows the same fixed message, and no stack trace is
                        // printed.
                        if (mRootView!=null)
                        mRootView.showError("网络异常");
                    }
                });
    }

    /**
     * Fetches download entries for an app, role and version, retrying twice on error. Only the
     * entries whose status is nonzero are shown.
     */
    public void requestDownloadInfo(String appid, String role, String versionId) {
        mModel.getDownloadInfo2(appid, role, versionId, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(new io.reactivex.functions.Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            List<DownloadInfoResult.DownloadInfo> data = result.getData();
                            // A new list is built, so the view gets just the kept entries in their
                            // original order, possibly none.
                            List<DownloadInfoResult.DownloadInfo> list = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                // Entries with status 0 are dropped. For example, statuses 0, 1
                                // and 2 leave the last two entries, and all-zero statuses show an
                                // empty list.
                                if (data.get(i).getStatus() != 0) {
                                    list.add(data.get(i));
                                }

                            }
                            mRootView.showDownloadInfo(list);
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView!=null)
                        mRootView.showError("网络异常");
                    }
                });
    }

    /**
     * Fetches discounts for a game and role on behalf of the current user id, without retries.
     */
    public void requestDiscount(String gameid, String role) {
        mModel.getDiscounts(AppUtils2.getUserId() + "", gameid, role)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showDiscounts(result.getData());
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView!=null)
                        mRootView.showError("网络异常");
                    }
                });
    }

    /**
     * Fetches the user's account data for a game and role, and passes the whole result object to
     * the view, not just its payload.
     */
    public void requestGameAccount(String gameid, String role) {
        if (!GuardianApplication.isLoggedIn()) {
            // Signed-out users get a fixed error message right away and no request is made.
            mRootView.showError("请先登录");
        } else {
            // The model receives the stored user id as its token argument.
            String token = GuardianApplication.getUserInfo().getId();
            mModel.getGameAccount2(token, role, gameid)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<GameAccountResult>() {
                        @Override
                        public void accept(GameAccountResult result) throws Exception {
                            if (result.getCode() == 0) {
                                mRootView.showGameAccount(result);
                            } else {
                                mRootView.showError(result.getMsg());
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView!=null)
                        mRootView.showError("网络异常");
                        }
                    });
        }

    }

    /**
     * Sends the current user id with a channel id and game id to the model's collect call, and
     * reports every outcome through showCollectResult.
     */
    public void requestBaseResult(String gameId, String channelId) {
        // The model takes its arguments as user id, channel id, game id, which differs from this
        // method's own parameter order.
        mModel.collectGameAccount(AppUtils2.getUserId() + "", channelId, gameId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A success with a null payload shows nothing at all.
                            if (result.getData() != null) {
                                mRootView.showCollectResult(result.getData());
                            }
                        } else {
                            // Failure codes send the server message to the same showCollectResult
                            // sink as success, so the view gets text in both cases.
                            mRootView.showCollectResult(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showCollectResult("网络异常");
                        }

                    }
                });
    }

    /**
     * For a signed-in user, sends the game id with the stored user id and phone to the model's
     * collectDiscount call. Signed-out calls do nothing.
     */
    public void bindPhone(String gameId) {
        if (GuardianApplication.isLoggedIn()) {
            String userId = GuardianApplication.getUserInfo().getId();
            String phone = GuardianApplication.getUserInfo().getPhone();

            mModel.collectDiscount(gameId, userId, phone)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            // Only a success code reaches the view, as a toast of the payload.
                            // Other codes leave the view untouched, and thrown errors are only
                            // printed.
                            if (result.getCode() == 0) {
                                mRootView.showToast(result.getData());
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
