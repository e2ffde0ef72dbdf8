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

/**
 * Presenter for the game detail screen; each request runs on a background scheduler and delivers
 * its result to the view on the scheduler set by observeOn.
 */
public class GamePresenter extends com.jess.arms.d.b_2<GameInfoContract.Model, GameInfoContract.View2> {

    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;

    public GamePresenter(GameInfoContract.Model model, GameInfoContract.View2 rootView, me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * When no user is logged in, the root id sent is the string "0"; otherwise it is the logged-in
     * user's id.
     */
    public void requestGameDetail(String gameId, String role) {
        String rootid = "0";
        if (GuardianApplication.isLoggedIn()) {
            rootid = GuardianApplication.getUserInfo().getId();
        }
        // The user id is concatenated with an empty string so the request always receives a
        // String, whatever type getUserId returns.
        c_3.getGameDetail2(AppUtils2.getUserId() + "", gameId, role, rootid, true)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new me.jessyan.rxerrorhandler.b.b_2(2, 0))
                .subscribe(new io.reactivex.b.f<GameDetailResult>() {
                    @Override
                    public void accept(GameDetailResult result) throws Exception {
                        // A code of 0 with null data is shown as "no data", not as an error; any
                        // non-zero code shows the server message.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                d.showGameDetail(result.getData());
                            } else {
                                d.showNoData();
                            }
                        } else {
                            d.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed detail request ends in showNoData rather than an error message,
                        // and only while the view is still attached.
                        throwable.printStackTrace();
                        if (d!=null){
                            d.showNoData();
                        }
                    }
                });
    }

    /**
     * An empty or null userId returns early, so no request is sent and the view gets no callback.
     */
    public void requestUserService(String userId) {

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        c_3.getUserService2(userId)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            d.showUserService(result.getData());
                        } else {
                            d.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the error path checks the view for null; the success path calls it
                        // directly.
                        if (d!=null)
                        d.showError("网络异常");
                    }
                });
    }

    /**
     * Only entries whose status is non-zero reach the view; entries with status 0 are dropped.
     */
    public void requestDownloadInfo(String appid, String role, String versionId) {
        c_3.getDownloadInfo2(appid, role, versionId, true)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new me.jessyan.rxerrorhandler.b.b_2(2, 0))
                .subscribe(new io.reactivex.b.f<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            List<DownloadInfoResult.DownloadInfo> data = result.getData();
                            // A new list is built so the filtered result is passed on and the
                            // server list is left as it was.
                            List<DownloadInfoResult.DownloadInfo> list = new ArrayList<>();
                            // The data list is assumed to be non-null when the code is 0; a null
                            // list would throw inside this consumer.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getStatus() != 0) {
                                    list.add(data.get(i));
                                }

                            }
                            d.showDownloadInfo(list);
                        } else {
                            d.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (d!=null)
                        d.showError("网络异常");
                    }
                });
    }

    public void requestDiscount(String gameid, String role) {
        c_3.getDiscounts(AppUtils2.getUserId() + "", gameid, role)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            d.showDiscounts(result.getData());
                        } else {
                            d.showError(result.getMsg());
                        }
                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (d!=null)
                        d.showError("网络异常");
                    }
                });
    }

    /**
     * A logged-out user gets the error "请先登录" at once and no request is sent.
     */
    public void requestGameAccount(String gameid, String role) {
        if (!GuardianApplication.isLoggedIn()) {
            d.showError("请先登录");
        } else {
            // The user id is sent as the token argument of the account request.
            String token = GuardianApplication.getUserInfo().getId();
            c_3.getGameAccount2(token, role, gameid)
                    .subscribeOn(io.reactivex.e.a_2.b())
                    .observeOn(io.reactivex.a.b.a_2.a())
                    .subscribe(new io.reactivex.b.f<GameAccountResult>() {
                        @Override
                        public void accept(GameAccountResult result) throws Exception {
                            if (result.getCode() == 0) {
                                d.showGameAccount(result);
                            } else {
                                d.showError(result.getMsg());
                            }
                        }
                    }, new io.reactivex.b.f<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (d!=null)
                        d.showError("网络异常");
                        }
                    });
        }

    }

    /**
     * Success with null data gives no callback; a non-zero code and a network failure both go
     * through showCollectResult, not showError.
     */
    public void requestBaseResult(String gameId, String channelId) {
        c_3.collectGameAccount(AppUtils2.getUserId() + "", channelId, gameId)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                d.showCollectResult(result.getData());
                            }
                        } else {
                            d.showCollectResult(result.getMsg());
                        }
                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (d != null) {
                            d.showCollectResult("网络异常");
                        }

                    }
                });
    }

    /**
     * Does nothing unless a user is logged in; both the user id and the phone come from the stored
     * user info.
     */
    public void bindPhone(String gameId) {
        if (GuardianApplication.isLoggedIn()) {
            String userId = GuardianApplication.getUserInfo().getId();
            String phone = GuardianApplication.getUserInfo().getPhone();

            c_3.collectDiscount(gameId, userId, phone)
                    .subscribeOn(io.reactivex.e.a_2.b())
                    .observeOn(io.reactivex.a.b.a_2.a())
                    .subscribe(new io.reactivex.b.f<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            // Only code 0 is shown to the user; other codes and network failures
                            // are ignored, apart from printing the stack trace on failure.
                            if (result.getCode() == 0) {
                                d.showToast(result.getData());
                            }
                        }
                    }, new io.reactivex.b.f<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }

    }

    /**
     * Runs the base teardown, then drops the injected references so this presenter no longer holds
     * the application or the other injected objects.
     */
    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
