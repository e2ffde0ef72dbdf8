/*
 * Loads the home tab's data through the model and hands it to the view. loadHeader, loadHomeList,
 * loadAwards and loadRecentPayGames each run one request on the io scheduler, handle the answer on
 * the main thread and pass it to mRootView; savePushToken only sends. Each handler that touches
 * the view checks mRootView for null first and shows data only on code 0. Awards and recent games
 * are skipped for guests and carry a sign that Esswww makes from a key-sorted TreeMap. Only
 * loadHomeList reports failures to the view; the other requests pass ignoreError.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.tencent.android.tpush.XGPushConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the home tab: header (banners, link images), the plates page by page, the push
 * token and the signed-in user's awards.
 */
public class HomePresenter extends com.jess.arms.mvp.BasePresenter<HomeContract.Model, HomeContract.View> {
    /** Plates per page. */
    public static final int PAGE_SIZE = 10;
    /** Device type sent with the push token: Android. */
    private static final int OS_ANDROID = 1;
    /** Recently recharged games shown on the home page. */
    private static final int RECENT_SIZE = 4;
    /** Row kinds HomeAdapter has a layout for; plates of other styles are left out. */
    private static final int[] ROW_TYPES = {3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};

    private RxErrorHandler errorHandler;
    /**
     * savePushToken needs this for the push token, and loadAwards and loadRecentPayGames need it
     * for the sign. onDestroy sets it to null, so those calls belong before onDestroy.
     */
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Empty error consumer for the requests whose failures the view never hears about. Passing it
     * keeps a failed request from reaching RxJava's global error handling as an unhandled error.
     */
    private final Consumer<Throwable> ignoreError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    public HomePresenter(HomeContract.Model model, HomeContract.View rootView, RxErrorHandler errorHandler,
                         Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void loadHeader() {
        // The header is asked for with the current user id, and the answer is handled on the main
        // thread so the view can be touched.
        mModel.getHomeHeader(AppUtils2.getUid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomeHeaderResult>() {
            @Override
            public void accept(HomeHeaderResult result) throws Exception {
                // Banners and link images are shown together only when the view is attached, the
                // code is 0 and data exists; otherwise nothing on screen changes.
                if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                    mRootView.showBanners(result.getData().getBanner());
                    mRootView.showLinkImages(result.getData().getLinkimg());
                }
            }
        }, ignoreError);
    }

    /**
     * One page of plates (page from 1); each plate becomes a row whose kind is the plate's style.
     */
    public void loadHomeList(int page, final boolean isRefresh) {
        // Page and page size go as strings, e.g. page 2 sends "2" and "10". isRefresh is passed to
        // the model and is also used below.
        mModel.getHomeData(AppUtils2.getUid(), page + "", PAGE_SIZE + "", isRefresh).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomeDataResult>() {
            @Override
            public void accept(HomeDataResult result) throws Exception {
                if (mRootView == null) {
                    return;
                }
                // Loading stops before the code check, so the indicator ends on a server error as
                // well as on success.
                mRootView.hideLoading();
                if (result.getCode() != 0) {
                    mRootView.showError(result.getMsg());
                    return;
                }
                List<HomeEntity> entities = new ArrayList<>();
                if (result.getData() != null) {
                    for (HomeDataResult.DataBean plate : result.getData()) {
                        // A plate whose style rowType rejects gets 0 and is dropped. For example,
                        // styles "3", "7" and "12" give rows of kinds 3 and 12 only. An empty list
                        // still reaches the view.
                        int type = rowType(plate.getStyle());
                        if (type > 0) {
                            entities.add(new HomeEntity(type, plate));
                        }
                    }
                }
                // A refresh passes false, so the view replaces its rows; a later page passes true
                // and is added after them.
                mRootView.showHomeEntities(entities, !isRefresh);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network failure stops loading and shows a fixed message, unlike the other
                // loads here, which fail silently.
                if (mRootView != null) {
                    mRootView.hideLoading();
                    mRootView.showError("网络异常，请稍后重试");
                }
            }
        });
    }

    /**
     * Parses the trimmed style and returns it only if ROW_TYPES contains it, otherwise 0. " 9 "
     * gives 9 and "7" gives 0. "abc" throws NumberFormatException and a null style throws
     * NullPointerException; both are caught and give 0. The method is static, so it needs no
     * presenter.
     */
    static int rowType(String style) {
        try {
            int type = Integer.parseInt(style.trim());
            for (int t : ROW_TYPES) {
                if (t == type) {
                    return type;
                }
            }
        } catch (NumberFormatException | NullPointerException e) {
            // no usable style
        }
        return 0;
    }

    /**
     * Registers this device's push token with the server, for the signed-in user or "0".
     */
    public void savePushToken() {
        String token = XGPushConfig.getToken(application);
        // A null or empty token means there is nothing to register, so no request is made.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The answer is not read; the request is sent only for its effect on the server.
        mModel.getBaseData(AppUtils2.getUid(), OS_ANDROID, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult2>() {
            @Override
            public void accept(BaseResult2 result) throws Exception {
            }
        }, ignoreError);
    }

    /**
     * Asks for the signed-in user's awards (red packets, gifts); the request is signed over the
     * user id and the timestamp.
     */
    public void loadAwards() {
        // Guests have no awards, so no request is made for them.
        if (!GuardianApplication.isLoggedIn()) {
            return;
        }
        String userId = AppUtils2.getUid();
        String timestamp = String.valueOf(AppUtils2.getTimestamp());
        // TreeMap keeps its keys sorted, so convert always sees appuserid before timestamp. The
        // same user id and timestamp strings are then sent along with the sign.
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("appuserid", userId);
        signed.put("timestamp", timestamp);
        String sign = Esswww.stringFromJNI(application, Esswww.convert(signed));
        mModel.getUserAward(userId, sign, timestamp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserAwardResult>() {
            @Override
            public void accept(UserAwardResult result) throws Exception {
                // An empty award list is treated like no answer, and the view is not called.
                if (mRootView != null && result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty()) {
                    mRootView.showAwards(result.getData());
                }
            }
        }, ignoreError);
    }

    /**
     * The signed-in user's recently recharged games, each as a recharge row (GamesItem of type 0);
     * the request is signed over the keys it sends.
     */
    public void loadRecentPayGames() {
        if (!GuardianApplication.isLoggedIn()) {
            return;
        }
        String userId = AppUtils2.getUid();
        // The signed keys in sorted order are appuserid, os, page and pagesize, with values uid,
        // "1", "1" and "4". The page and page size passed to the model are the same "1" and "4".
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("appuserid", userId);
        signed.put("os", "1");
        signed.put("page", "1");
        signed.put("pagesize", RECENT_SIZE + "");
        String sign = Esswww.stringFromJNI(application, Esswww.convert(signed));
        mModel.getRecentPayGames("1", RECENT_SIZE + "", userId, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RecentPayGame>() {
            @Override
            public void accept(RecentPayGame result) throws Exception {
                // Unlike the awards check, an empty data list passes here, and the view then gets
                // two empty lists.
                if (mRootView == null || result.getCode() != 0 || result.getData() == null) {
                    return;
                }
                List<GamesItem> games = new ArrayList<>();
                for (RecentPayGame.Order order : result.getData()) {
                    // Each order is wrapped in a new GamesItem that carries only that order. The
                    // view gets these rows and the raw orders together.
                    GamesItem item = new GamesItem();
                    item.order = order;
                    games.add(item);
                }
                mRootView.showGames(games, result.getData());
            }
        }, ignoreError);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the references this presenter holds are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
