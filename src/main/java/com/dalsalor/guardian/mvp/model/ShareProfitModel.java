package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * 分享赚: commission rates, whether the user earns commissions, the invite link and the share
 * report (points for sharing).
 */
public class ShareProfitModel extends BaseModel implements ShareProfitContract.ShareProfitModel {

    private Gson gson;

    private Application application;

    public ShareProfitModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /** The commission rates (first pay / refill / comment) for this user's channel. */
    @Override
    public Observable<ShareProfitResult> loadShareProfit(String appUserId, String token) {
        // The "" + turns the channel id into text, e.g. 12 is sent as "12".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareProfit(appUserId, token, "" + AppUtils2.getChannelId());
    }

    /** data "1" when the user's channel pays commissions, "0" when not. */
    @Override
    public Observable<BaseResult> submitShareOne(String appUserId, String token, String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareStatus(appUserId, token, cid);
    }

    /** data is the invite link; the channel is read from the installed package. */
    @Override
    public Observable<BaseResult> submitShareTwo(String appUserId, String token, String cid, String type) {
        // This channel comes from the installed APK, not from AppUtils2.getChannelId() as in
        // loadShareProfit.
        String channel = AppUtils.getChannelFromApk(AppUtils2.getContext());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(appUserId, token, cid, type, channel);
    }

    /**
     * Reports a share. The signed values (cid, appuserid, timestamp, os, type, phone) must be the
     * ones sent.
     */
    @Override
    public Observable<BaseResult> submitShareThree(String type, String appUserId, String phone, String cid, String versionCode) {
        // Seconds since the epoch: 1700000000123 ms becomes "1700000000". This one string is both
        // signed and sent.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // TreeMap iterates in key order (appuserid, cid, os, phone, timestamp, type), whatever
        // order the puts run in.
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("cid", cid);
        signed.put("appuserid", appUserId);
        signed.put("timestamp", timestamp);
        signed.put("os", "1");
        signed.put("type", type);
        signed.put("phone", phone);
        // application is null after onDestroy, so a call made then throws NullPointerException
        // here.
        String signature = Esswww.stringFromJNI(application.getApplicationContext(), Esswww.convert(signed));
        // versionCode is sent but is not in the signed map, so it does not affect the signature.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareScoreAdd(cid, "1", appUserId, versionCode, phone, type, timestamp, signature);
    }
}
