/*
 * Uploads buffered behaviour records on a repeating timer. Each start command schedules a Runnable
 * on the service's Handler; the Runnable re-posts itself every 30 seconds and calls post(). post()
 * reads the JSON batch stored under DOT_SP_KEY and, when it is non-empty, builds GET parameters
 * from the record list, the user id and phone when logged in, the version and channel ids, and a
 * device description cached in the static deviceInfo. The stored batch is erased before the
 * request is issued, and both response callbacks do nothing.
 */
package com.dalsalor.common.statistice;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.DeviceInfo;
import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.okhttp.request.CommonRequest;
import com.dalsalor.common.okhttp.request.RequestParams;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.NetworkUtils;
import com.dalsalor.common.utils.SpUtils;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * 用于上报用户行为
 */
public class StatisticsService extends Service {

    /**
     * 多久(时间单位:毫秒)上传一次数据
     */
    static final long DELYED = 30000;

    /**
     * 保存上传数据的key
     */
    public static final String DOT_SP_KEY = "dot";

    public static final String FROM_TAG = "dot_from_tag";

    /**
     * 来源页面名称
     */
    public static String[] fromArr = {
            /*1*/"1.首页底部栏“充值”", "首页最近充值/下载记录快捷入口",
            /*3*/"游戏详情页", "首页更多(加上模块名)",
            /*5*/"分类页", "搜索结果",
            /*7*/"VIP价格表", "充值记录",
            /*9*/"我的领取账号", "我的下载页",
            /*11*/"积分任务", "推荐自定义游戏充值",
            /*13*/"推荐商品购买", "设置安全密码返回",
            /*15*/"领取代金券返回", "首页",
            /*17*/"首页轮播图", "福利游戏",
            /*19*/"BT游戏", "推荐页",
            /*21*/"个人中心", "充值界面",
            /*23*/"圈子", "我的收益"
    };

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the service (the
     * main thread); the timer loop and post() therefore run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Built once per process on the first non-empty upload and reused afterwards, so a permission
     * granted later is not reflected in these fields until the process restarts.
     */
    private static DeviceInfo deviceInfo = null;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means the service only works when started, never when bound.
        return null;
    }

    /**
     * A start command (re)schedules the one repeating loop, posting every DELYED ms (30 s); a
     * second start does not add another.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DELYED);
        // START_STICKY asks the system to recreate the service after it is killed; the intent,
        // which may then be null, is not read.
        return START_STICKY;
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The next run is queued before post() executes, so an exception thrown by post()
                // still leaves the loop scheduled.
                handler.postDelayed(this, DELYED);
                post();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void post() {
        try {
            Gson gson = new Gson();
            RequestParams requestParams = new RequestParams();
            // A missing or empty string (clearSp writes "") means nothing is buffered, so no
            // request is made on this tick.
            final String dotStr = SpUtils.getString(AppParamsUtils.getApplication(), DOT_SP_KEY);
            if (!TextUtils.isEmpty(dotStr)) {
                if (deviceInfo == null) {
                    deviceInfo = new DeviceInfo();
                    deviceInfo.setCh_1(AppParamsUtils.getSubCid() + "");
                    deviceInfo.setWh(NetworkUtils.getWh());
                    deviceInfo.setBd(android.os.Build.BRAND);
                    deviceInfo.setBm(android.os.Build.MODEL);
                    deviceInfo.setLa(Locale.getDefault().toString());
                    deviceInfo.setDevi(Build.VERSION.SDK);
                    // Without READ_PHONE_STATE the id, network, operator, IMSI and memory fields
                    // are sent as empty strings, and cpu is left unset.
                    if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        deviceInfo.setMid(Settings.System.getString(AppParamsUtils.getApplication().getContentResolver(),
                                Settings.Secure.ANDROID_ID));
                        deviceInfo.setNt(NetworkUtils.getNetWorkStates(AppParamsUtils.getApplication()));
                        deviceInfo.setIsp(NetworkUtils.getOperator(AppParamsUtils.getApplication()));
                        deviceInfo.setImsi(NetworkUtils.getIMSI(AppParamsUtils.getApplication()));
                        deviceInfo.setMen(NetworkUtils.getAvailMemory() + "");
                        deviceInfo.setCpu(NetworkUtils.getCpuName());
                    } else {
                        deviceInfo.setMid("");
                        deviceInfo.setNt("");
                        deviceInfo.setIsp("");
                        deviceInfo.setImsi("");
                        deviceInfo.setMen("");
                    }
                }
                String phone = "";
                String imei = "";
                String imei2 = "";

                // With the permission, imei and imei2 both hold the device id. Without it, guestid
                // becomes the stored UUID (null if none was saved) and imei becomes a fixed
                // placeholder string.
                if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imei = AppParamsUtils.getIMEI();
                    imei2 = AppParamsUtils.getIMEI();
                } else {
                    imei = AppParamsUtils.getUUID();
                    imei2 = "000000000000000";
                }

                String appuserid = "";
                if (AppParamsUtils.isLogin()) {
                    phone = AppParamsUtils.getPhone();
                    // isLogin() has just confirmed the stored user exists with a non-empty id, so
                    // getUserData() is non-null here; a guest is reported with user id "0".
                    appuserid = AppParamsUtils.getUserData().getId();
                } else {
                    appuserid = "0";
                }


                // If dotStr is not valid JSON this throws before clearSp() runs; the catch below
                // logs it and the stored batch stays in place.
                StatisticsInfo temp_datas = gson.fromJson(dotStr, StatisticsInfo.class);
                // Only the record list is re-serialised, not the StatisticsInfo wrapper.
                requestParams.put("dots", new Gson().toJson(temp_datas.getDatas()));
                requestParams.put("appuserid", appuserid);
                requestParams.put("ver", AppParamsUtils.getVersionCode() + "");
                requestParams.put("os", "1");
                requestParams.put("data", new Gson().toJson(deviceInfo));
                requestParams.put("phone", phone);
                requestParams.put("imei", imei2);
                requestParams.put("guestid", imei);
                requestParams.put("cid", AppParamsUtils.getCid() + "");


                // The buffer is emptied before the request is sent, and onFailure does nothing, so
                // each batch is sent at most once; a failed upload is not retried.
                clearSp();
                CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.example/index/Location/appuserBehaviorAllAdd", requestParams), new DisposeDataHandle(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {

                    }

                    @Override
                    public void onFailure(Object reasonObj) {

                    }
                }));
            }

        } catch (Exception e) {
            LogUtils.d("","upload info err");
            e.printStackTrace();
        }

    }


    public void clearSp() {
        // Writing "" rather than removing the key is enough, because post() treats an empty string
        // as nothing to send.
        SpUtils.putString(getApplicationContext(), DOT_SP_KEY, "");
    }

    public void resetSp() {
    }
}
