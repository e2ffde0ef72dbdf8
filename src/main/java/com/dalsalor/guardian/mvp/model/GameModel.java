/*
 * Serves the game info screen's Model by turning each contract call into one CommonService
 * request, mostly forwarding the arguments plus a fixed "1". getGameAccount2 and collectDiscount
 * also sign their requests. They put the request fields in a TreeMap, turn it into a string with
 * Esswww.convert, and pass that string with the application context to Esswww.stringFromJNI. The
 * result is sent as the token, together with the same timestamp. Because those two methods read
 * application, they must not run after onDestroy has set it to null.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

public class GameModel extends BaseModel implements GameInfoContract.Model {
    private Gson gson;
    private Application application;

    public GameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * getGameDetail2 sends the fixed "1" fourth and os fifth; the refreshGame flag is not part of
     * the request.
     */
    @Override
    public Observable<GameDetailResult> getGameDetail2(String userId, String gameId, String channelId, String os, boolean refreshGame) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameDetail(userId, gameId, channelId, "1", os);
    }

    @Override
    public Observable<DownloadInfoResult> getDownloadInfo2(String userId, String gameId, String osType, boolean refreshDownload) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(userId, gameId, osType, "1");
    }


    /**
     * The token sent here comes from AppUtils2.getToken, not from the native signing used below.
     */
    @Override
    public Observable<UserServiceResult> getUserService2(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppUtils2.getToken());
    }

    @Override
    public Observable<GameAccountResult> getGameAccount2(String page, String userId, String gameId) {
        // phone stays empty when no user is logged in, so the signed map and the request then both
        // carry an empty phone.
        String phone = "";
        if (GuardianApplication.isLoggedIn()) {
            phone = GuardianApplication.getUserData().getPhone();
        }
        // Seconds since the epoch, truncated by integer division: 1700000000987 ms gives
        // "1700000000". This one string is used for both the signed map and the request.
        String timeNow = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timeNow);
        // TreeMap orders its String keys naturally, so the signed text always lists appuserid,
        // cid, gaid, os, pfgameid, phone, timestamp, whatever the insertion order. Any key added
        // later takes its sorted place in that list.
        TreeMap<String, String> sb = new TreeMap<String, String>();
        sb.put("cid", AppUtils2.getChannelId() + "");

        sb.put("pfgameid", gameId);

        // page is signed under appuserid and userId under gaid. The request below sends page first
        // and userId second.
        sb.put("appuserid", page);
        sb.put("timestamp", timeNow);

        sb.put("os", "1");
        sb.put("gaid", userId);
        sb.put("phone", phone);

        String uuuu = Esswww.convert(sb);
        LogUtils.e("sb", uuuu);
        // sign the sorted request parameters natively
        String token = Esswww.stringFromJNI(application.getApplicationContext(), uuuu);

        // All seven signed values appear among these arguments, next to the token computed from
        // them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(page, userId, gameId, AppUtils2.getChannelId() + "", "1", token, timeNow, phone);
    }

    @Override
    public Observable<DiscountResult> getDiscounts(String page, String userId, String gameId) {
        // userId goes first and page third here, which differs from the order of this method's own
        // parameters.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(userId, gameId, page, "1");
    }

    @Override
    public Observable<BaseResult> collectGameAccount(String userId, String remark, String gameId) {
        // remark is sent second and gameId last, with the fixed "1" between them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameFollowChange(userId, remark, "1", gameId);
    }

    @Override
    public Observable<BaseResult> collectDiscount(String gameType, String endTime, String userGameId) {
        // The time is taken once, in seconds as in getGameAccount2, so the signed map and
        // shareScoreAdd get the same value.
        String timeNow = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timeNow);
        // The sorted key order here is appuserid, cid, os, phone, timestamp, type. endTime is
        // signed as appuserid and userGameId as phone.
        TreeMap<String, String> sb = new TreeMap<String, String>();
        sb.put("cid", AppUtils2.getChannelId() + "");

        sb.put("appuserid", endTime);
        sb.put("timestamp", timeNow);

        sb.put("os", "1");
        sb.put("type", gameType);
        sb.put("phone", userGameId);

        String uuuu = Esswww.convert(sb);
        LogUtils.e("sb", uuuu);
        // sign the sorted request parameters natively
        String token = Esswww.stringFromJNI(application.getApplicationContext(), uuuu);

        // Constant.versionCode is sent but is not in the signed map, so the token is computed
        // without it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareScoreAdd(AppUtils2.getChannelId() + "", "1", endTime, Constant.versionCode + "", userGameId, gameType, timeNow, token);
    }
}
