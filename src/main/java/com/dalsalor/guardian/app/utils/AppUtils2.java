package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * App-wide values for requests, read from AppParamsUtils. The user id getters give "0" (or 0)
 * when nobody is logged in.
 */
public class AppUtils2 {

    /**
     * Media type of every body built by buildParams.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Context getAppContext() {
        return AppParamsUtils.getApplication();
    }

    /**
     * These three getters all return the same application object.
     */
    public static Context getContext() {
        return AppParamsUtils.getApplication();
    }

    /** The context whose default SharedPreferences hold the app's data (see SpUtils). */
    public static Context getSpName() {
        return AppParamsUtils.getApplication();
    }

    /** Channel id (cid) from the manifest meta-data DALSALOR_CHANNEL. */
    public static int getChannelId() {
        return AppParamsUtils.getCid();
    }

    /** Sent as "cid" by its callers. */
    public static int getAppId() {
        // Same value as getChannelId().
        return AppParamsUtils.getCid();
    }

    public static String getUid() {
        return AppParamsUtils.getAppUserid();
    }

    public static int getUserId() {
        // A null, empty or non-numeric id, or one beyond the int range, gives 0.
        try {
            return Integer.parseInt(AppParamsUtils.getAppUserid());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // The following are sent as the user id ("appuserid") by their callers.
    public static String getAppParam() {
        return AppParamsUtils.getAppUserid();
    }

    public static String getRequestParam() {
        return AppParamsUtils.getAppUserid();
    }

    public static String getRequestValue() {
        return AppParamsUtils.getAppUserid();
    }

    public static String getServiceId() {
        return AppParamsUtils.getAppUserid();
    }

    /** Part of the share image file name; stays the same between saving and sharing. */
    public static String getFileTag() {
        return AppParamsUtils.getAppUserid();
    }

    public static String getToken() {
        return AppParamsUtils.getToken();
    }

    public static int getVersionCode() {
        return AppParamsUtils.getVersionCode();
    }

    public static int getAppVersionCode() {
        return AppParamsUtils.getVersionCode();
    }

    /** Sent in "versionCode" fields by all its callers, so it is the version code too. */
    public static int getAppVersion() {
        return AppParamsUtils.getVersionCode();
    }

    /** The IMEI, cached in Constant.imei; "" while the phone-state permission is missing. */
    public static String getDeviceId() {
        // Retries on every call while the cached value is empty. A null IMEI is never cached.
        if (TextUtils.isEmpty(Constant.imei)) {
            try {
                String imei = AppParamsUtils.getIMEI();
                if (imei != null) {
                    Constant.imei = imei;
                }
            } catch (SecurityException e) {
                // READ_PHONE_STATE not granted
            }
        }
        return Constant.imei;
    }

    /** Seconds since the epoch. */
    public static long getTimestamp() {
        // Truncates: 1500 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    /** The map as a JSON request body, for the server's @Body endpoints. */
    public static RequestBody buildParams(Map<String, Object> params) {
        // A new Gson per call. A null map gives the body "null".
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    public static RequestBody toRequestBody(Map<String, Object> params) {
        // Same body as buildParams.
        return buildParams(params);
    }
}
