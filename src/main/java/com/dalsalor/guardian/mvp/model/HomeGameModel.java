/*
 * Wraps several home-screen game endpoints of CommonService as Observables taken from the
 * repository manager, each carrying the literal "1". Most methods pass their arguments straight
 * through. getGameAccount is different: it builds a sorted parameter map, turns it into a string
 * with Esswww.convert and gets a sign value from Esswww.stringFromJNI using the application
 * context. It then sends that sign together with the same timestamp and phone it put in the map.
 * getGameAccount is the only method here that reads the application field.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.TreeMap;

public class HomeGameModel extends com.jess.arms.mvp.BaseModel implements PlatformContract.Model {

    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    /**
     * The gson and application references are cleared again in onDestroy(), so this model must not be
     * used after that.
     */
    public HomeGameModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    /**
     * 上下文
     */
    private Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<MoreGameResult> getMoreGames(String userId, String page, String pagesize, boolean isLoginAppUser) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageMoreGameList(userId, "1", page, pagesize);
    }

    @Override
    public io.reactivex.Observable<DownloadInfoResult> getDownloadInfo(String pfGameId, String pfSdkId, String userId, boolean isLogin) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(pfGameId, pfSdkId, userId, "1");
    }

    @Override
    public io.reactivex.Observable<DiscountResult> getDiscounts(String pfGameId, String userId, String token) {
        // The service call sends userId first, then token, then pfGameId, which is a different
        // order from this method's parameters.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(userId, token, pfGameId, "1");
    }

    @Override
    public io.reactivex.Observable<UserServiceResult> getUserService(String userId) {

        // getServiceParam() is read each time this method is called. UserServiceModel sends the
        // same request with the same arguments.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppUtils.getServiceParam());
    }

    @Override
    public io.reactivex.Observable<PlatformResult> getPlatforms(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(userId, "1");
    }

    @Override
    public io.reactivex.Observable<GameAccountResult> getGameAccount(String appUserId, String gid, String platformId) {
        // The phone stays an empty string for a logged-out user, and that empty value is both
        // signed and sent.
        String phone = "";
        // This is whole seconds since the epoch with the fraction dropped, so 12345678 ms gives
        // "12345". It is computed once so that the signed value and the sent value match.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timestamp);
        if (GuardianApplication.isLoggedIn()) {
            phone = GuardianApplication.getUserData().getPhone();
        }

        // sorted request parameters, signed natively
        TreeMap<String, String> treeMap = new TreeMap<>();
        // A TreeMap keeps its keys in natural String order, so iterating it yields appuserid, cid,
        // gaid, os, pfgameid, phone, timestamp regardless of insertion order.
        treeMap.put("cid", "" + AppUtils.getCid());
        // pfgameid is filled from platformId and gaid from gid. These are the same values passed
        // to getGameAccount below. A repeated key would replace the earlier value, but all seven
        // keys here are distinct.
        treeMap.put("pfgameid", platformId);
        treeMap.put("appuserid", appUserId);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");
        treeMap.put("gaid", gid);
        treeMap.put("phone", phone);
        String sb = Esswww.convert(treeMap);
        LogUtils.e("sb", sb);
        // Needs application to be set, so calling this after onDestroy() fails.
        String sign = Esswww.stringFromJNI(application.getApplicationContext(), sb);
        // The sign, timestamp and phone sent here are the exact values that went into the map, so
        // the server sees what was signed. The cid is read from AppUtils a second time.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(appUserId, gid, platformId, "" + AppUtils.getCid(), "1", sign, timestamp, phone);
    }
}
