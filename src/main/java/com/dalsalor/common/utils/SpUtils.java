/*
 * Keeps small settings under string keys in one private SharedPreferences file. Each write opens
 * an editor and calls apply(), so the new value is visible to reads at once while the disk write
 * finishes in the background.
 */
package com.dalsalor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's small settings in one SharedPreferences file named "config".
 */
public class SpUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key is not stored.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The default is returned only for a missing key. A key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }
}
