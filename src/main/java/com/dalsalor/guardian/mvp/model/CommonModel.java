/*
 * Model behind the game category screens, grouping platform, category, game, download, account,
 * discount and comment requests. Every method fetches the CommonService proxy from the repository
 * manager and returns its Observable unsubscribed. Two methods, loadGameAccounts and
 * loadCommentStatus, first build a signature. They collect their parameters together with a
 * seconds timestamp in a TreeMap, flatten the map with Esswww.convert, and pass the result with
 * the application context to Esswww.stringFromJNI. They then send that value and the same
 * timestamp with the request. Because these two read the application field, they must run before
 * onDestroy clears it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GameCategoryContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.TreeMap;

public class CommonModel extends com.jess.arms.mvp.BaseModel implements GameCategoryContract.GameCategoryModel {
    private com.google.gson.Gson gson;
    private Application application;

    public CommonModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public io.reactivex.Observable<PlatformResult> loadPlatformList(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(userId, "1");
    }

    @Override
    public io.reactivex.Observable<CategoryResult> loadCategories() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCategoryList(AppUtils2.getChannelId() + "", "1");
    }

    @Override
    public io.reactivex.Observable<PlatformGameResult> loadPlatformGames(String userId, String platformId, String categoryId, String categoryName, boolean update) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameTow(userId, platformId, categoryId, categoryName, "1");
    }

    @Override
    public io.reactivex.Observable<DownloadInfoResult> loadGameDownloads(String type, String gameId, String userId, boolean update) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(type, gameId, userId, "1");
    }

    @Override
    public io.reactivex.Observable<GameAccountResult> loadGameAccounts(String iid, String version, String gameId) {
        // Logged-out users send an empty phone both in the signed map and in the request, so the
        // two always agree.
        String phone = "";
        if (GuardianApplication.isLoggedIn()){
            phone = GuardianApplication.getUserData().getPhone();
        }
        // The timestamp is in whole seconds, so 1700000000999 ms becomes "1700000000". The same
        // string is both signed and sent, which is why it is computed only once.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        LogUtils.e("timestamp", timestamp);
        // TreeMap keeps its keys sorted, so convert sees appuserid, cid, gaid, os, pfgameid,
        // phone, timestamp in that order whatever the insertion order. Note that version goes in
        // under gaid and gameId under pfgameid.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", AppUtils2.getChannelId() + "");
        treeMap.put("pfgameid", gameId);
        treeMap.put("appuserid", iid);
        treeMap.put("timestamp",timestamp);
        treeMap.put("os", "1");
        treeMap.put("gaid", version);
        treeMap.put("phone", phone);
        String sb = Esswww.convert(treeMap);
        LogUtils.e("sb", sb);
        // the sorted parameters are signed by native code
        String stringFromJNI = Esswww.stringFromJNI(application.getApplicationContext(), sb);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(iid, version, gameId, AppUtils2.getChannelId() + "", "1", stringFromJNI,timestamp,phone);
    }

    @Override
    public io.reactivex.Observable<UserServiceResult> loadGameUser(String userId) {
        // The token from AppUtils2 is attached to the request as its third argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1",AppUtils2.getToken());
    }

    @Override
    public io.reactivex.Observable<DiscountResult> loadGameDiscounts(String platform, String userId, String orderId) {
        // The arguments are reordered: user id and order id come first, then platform and a fixed
        // "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(userId, orderId, platform, "1");
    }

    @Override
    public io.reactivex.Observable<BaseResult> submitGameRecord(String ranking, String order, String pfgame, String timer) {
        // This request takes its channel from the APK through AppUtils.getChannelFromApk, not from
        // AppUtils2.getChannelId as the other methods do.
        String channelFromApk = AppUtils.getChannelFromApk(AppUtils2.getContext());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(ranking, order, pfgame + "",timer, channelFromApk);
    }

    @Override
    public io.reactivex.Observable<BaseResult> loadCommentStatus(String token, String user, String mobile) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        LogUtils.e("timestamp", timestamp);
        // The sorted keys here are appuserid, cid, os, phone, timestamp, type. The token argument
        // is signed under type and mobile under phone.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", AppUtils2.getChannelId() + "");
        treeMap.put("appuserid", user);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");
        treeMap.put("type", token);
        treeMap.put("phone", mobile);
        String sb = Esswww.convert(treeMap);
        LogUtils.e("sb", sb);
        // the sorted parameters are signed by native code
        String stringFromJNI = Esswww.stringFromJNI(application.getApplicationContext(), sb);
        // Unlike loadGameAccounts, this call also sends Constant.versionCode, which is not in the
        // signed map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareScoreAdd(AppUtils2.getChannelId() + "", "1", user, Constant.versionCode + "", mobile,token,timestamp,stringFromJNI);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
