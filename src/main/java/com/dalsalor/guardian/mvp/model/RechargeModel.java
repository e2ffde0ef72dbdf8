/*
 * Builds recharge and WeChat payment requests through the CommonService Retrofit proxy.
 * verifyCode, getWechatParams and bindWechat each take a seconds timestamp. Each fills a sorted
 * map with the cid, phone and app user id read from AppParamsUtils, plus the caller's amount, the
 * timestamp and a fixed os value, then joins it with Esswww.convert. The output of
 * Esswww.stringFromJNI is sent together with that same timestamp. sendCode skips this step. The
 * map always uses the app user id from AppParamsUtils, while the appuserid argument only travels
 * as a request field.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.WechatPayContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.google.gson.Gson;

import java.util.TreeMap;

/**
 * APP充值支付
 */
public class RechargeModel extends com.jess.arms.mvp.BaseModel implements WechatPayContract.Model {
    private Gson gson;
    private Application application;

    public RechargeModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<BaseResult> verifyCode(String type, String appuserid, String amount) {
        // Taken once, so the map entry and the request field hold the same string. Reading the
        // clock twice could put them a second apart.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Keys sort as amount, appuserid, cid, os, phone, timestamp, so reordering the put calls
        // does not change the joined text.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid",""+ AppParamsUtils.getCid());
        treeMap.put("phone",AppParamsUtils.getPhone());
        treeMap.put("appuserid",AppParamsUtils.getAppUserid());
        treeMap.put("amount",amount);
        treeMap.put("timestamp",timestamp);
        treeMap.put("os","1");

        String str = Esswww.convert(treeMap);
        // The context comes from AppParamsUtils rather than this model's application field, so
        // this path does not read the field that onDestroy clears.
        String sn = Esswww.stringFromJNI(AppParamsUtils.getApplication(), str);

        // type and the app id from AppUtils2 go into the request but not into the map, so they are
        // not part of the joined text.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).recharge(appuserid,""+ AppUtils2.getAppId(),"1",type,amount,timestamp,sn);
    }

    @Override
    public io.reactivex.Observable<WechatResult> getWechatParams(String type, String appuserid, String amount) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid",""+ AppParamsUtils.getCid());
        treeMap.put("phone",AppParamsUtils.getPhone());
        treeMap.put("appuserid",AppParamsUtils.getAppUserid());
        treeMap.put("amount",amount);
        treeMap.put("os","1");

        // Added after os here, but the TreeMap orders keys itself. For equal values, the joined
        // text therefore matches the one verifyCode builds.
        treeMap.put("timestamp",timestamp);

        String str = Esswww.convert(treeMap);
        String sn = Esswww.stringFromJNI(AppParamsUtils.getApplication(), str);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rechargeWechat(appuserid,""+AppUtils2.getAppId(),"1",type,amount,timestamp,sn);
    }

    @Override
    public io.reactivex.Observable<BaseResult> bindWechat(String type, String appuserid, String amount) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid",""+ AppParamsUtils.getCid());
        treeMap.put("phone",AppParamsUtils.getPhone());
        treeMap.put("appuserid",AppParamsUtils.getAppUserid());
        treeMap.put("amount",amount);
        treeMap.put("os","1");

        treeMap.put("timestamp",timestamp);

        String str = Esswww.convert(treeMap);
        String sn = Esswww.stringFromJNI(AppParamsUtils.getApplication(), str);

        // Carries the same fields as getWechatParams plus an extra fixed "1" ahead of the
        // timestamp. Besides that value, it differs in the endpoint and the BaseResult return
        // type.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rechargeWechatWap(appuserid,""+AppUtils2.getAppId(),"1",type,amount,"1",timestamp,sn);
    }

    @Override
    public io.reactivex.Observable<BaseResult> sendCode(String params) {
        // params is forwarded to getAppBalance with the app id as text and a fixed "1". No map,
        // timestamp or native call is involved.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(params,""+AppUtils2.getAppId(),"1");
    }
}
