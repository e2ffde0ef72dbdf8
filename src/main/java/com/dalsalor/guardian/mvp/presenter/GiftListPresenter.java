/*
 * Presenter that lists a game's gifts and submits a claim for one gift. Each method first checks
 * its id and takes the user id from GuardianApplication. It then puts the ids into a map under
 * fixed keys, hands the map to AppUtils2.buildParams and sends the result through the model. The
 * work runs on the IO scheduler, and the view calls happen on the Android main thread.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class GiftListPresenter extends com.jess.arms.mvp.BasePresenter<GiftContract.Model, GiftContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public GiftListPresenter(GiftContract.Model model, GiftContract.View2 rootView,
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
        // Released after super.onDestroy() so the destroyed presenter drops its references to the
        // application and managers.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取游戏的礼包
     * @param classifyGameId 游戏id
     */
    public void getGiftList(String classifyGameId){
        // A null or empty id is reported through showMessage, and no request is made.
        if (TextUtils.isEmpty(classifyGameId)) {
            mRootView.showMessage("获取游戏id失败");
            return;
        }
        // Guests are sent as user "0". A logged-in user's id is used directly, which relies on
        // getUserData returning a user whenever isLoggedIn is true.
        String userId = "0";
        if (GuardianApplication.isLoggedIn()) {
            UserDataBean userData = GuardianApplication.getUserData();
            userId = userData.getId();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("classifygameId", classifyGameId);
        params.put("appUserId", userId);

        mModel
                .getGifts(AppUtils2.buildParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftResult>() {
                    @Override
                    public void accept(GiftResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A null or empty list is replaced by a new empty list. So for code 0
                            // the view always receives a non-null list through showGifts and never
                            // an empty-state call.
                            if (result.getDataList() != null && result.getDataList().size() > 0) {
                                mRootView.showGifts(result.getDataList());
                            } else {
                                mRootView.showGifts(new ArrayList<>());
                            }
                        } else {
                            // For a non-zero code the server's message is shown and showGifts is
                            // not called.
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors, and exceptions thrown in the success consumer, end up
                        // here with a generic network message; mRootView is null-checked first.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 领取礼包
     */
    public void receiveGift(String giftId) {
        if (TextUtils.isEmpty(giftId)) {
            mRootView.showMessage("获取礼包id失败");
            return;
        }
        // Unlike getGiftList, a guest is not sent as user "0": the method returns with no request
        // and no message to the view.
        if (!GuardianApplication.isLoggedIn()) {
            return;
        }

        // Reads the id directly, relying on getUserData being non-null once the login check above
        // has passed.
        UserDataBean userData = GuardianApplication.getUserData();
        String userId = userData.getId();

        // Same map-then-buildParams flow as getGiftList, with the gift id in place of the game id.
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", giftId);
        params.put("appUserId", userId);

        mModel
                .submitGiftCode(AppUtils2.buildParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseMesgResult>() {
                    @Override
                    public void accept(BaseMesgResult result) throws Exception {
                        // showNoData (the fragment reloads its list) runs only for code 0, before
                        // showGiftResult. showGiftResult runs for every code.
                        if (result.getCode() == 0) {
                            mRootView.showNoData();
                        }
                        mRootView.showGiftResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed claim request shows the same generic message as a failed list
                        // load, and showGiftResult is not called.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
