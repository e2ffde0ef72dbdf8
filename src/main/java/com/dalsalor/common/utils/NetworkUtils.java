/*
 * Gathers device and connection facts as strings or numbers: screen size, connection class, SIM
 * operator, IMSI, available memory and CPU name. Each static method stands alone. Lookups fall
 * back to "" or 0 when a system service is missing, and getNetWorkStates and getIMSI also fall
 * back to "" when a SecurityException is thrown. getAvailMemory reads its context from
 * AppParamsUtils, so it reports 0 until that holds an application.
 */
package com.dalsalor.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device and network details for the statistics report. Getters that need a permission return ""
 * when it is not granted.
 */
public class NetworkUtils {

    /**
     * Screen size in pixels as "width*height", e.g. "1080*1920".
     */
    public static String getWh() {
        // Resources.getSystem() needs no Context, so this works from anywhere.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * "WIFI", "2G", "3G", "4G", "MOBILE" for other mobile types, "" when offline.
     */
    public static String getNetWorkStates(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null service or no active network both end in the offline result.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "";
            }
            // Wi-Fi is checked first, so any subtype it reports is ignored.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            // Other non-mobile links are returned under the platform's own type name, as it is.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return info.getTypeName();
            }
            // Mobile subtypes are grouped by generation. For example, NETWORK_TYPE_HSPAP gives
            // "3G", and a subtype not listed, including newer ones, gives "MOBILE".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    return "MOBILE";
            }
        } catch (SecurityException e) {
            // Thrown when the network-state permission is not granted.
            return "";
        }
    }

    /**
     * SIM operator name, e.g. "中国移动"; "" when there is no SIM.
     */
    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId may also return null, for example with no SIM, and that gives "" as
            // well.
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Available memory in MB, or 0 before AppParamsUtils has a context.
     */
    public static long getAvailMemory() {
        Context context = AppParamsUtils.getApplication();
        if (context == null) {
            return 0;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Integer division truncates. For example, 1,610,612,735 bytes is just under 1536 MB and
        // gives 1535.
        return mi.availMem / (1024 * 1024);
    }

    /**
     * CPU name from /proc/cpuinfo ("Hardware", else "model name" or "Processor"); "" if unreadable.
     */
    public static String getCpuName() {
        BufferedReader reader = null;
        String fallback = "";
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines without a colon, such as the blank lines between processor blocks, carry
                // no key and are skipped.
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                // A "Hardware" line wins at once, even when a fallback was already found earlier
                // in the file.
                if ("Hardware".equals(key)) {
                    return value;
                }
                // Only the first "model name" or "Processor" is kept, so later per-core lines do
                // not overwrite it. For "model name : X" followed by "Hardware : Y", the result is
                // Y.
                if (fallback.isEmpty() && ("model name".equals(key) || "Processor".equals(key))) {
                    fallback = value;
                }
            }
        } catch (IOException e) {
            // After a read error the loop stops, and whatever fallback was found so far is
            // returned.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return fallback;
    }
}
