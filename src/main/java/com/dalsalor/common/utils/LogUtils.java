package com.dalsalor.common.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. The methods are static; getInstance() exists because some
 * callers reach them through an instance.
 */
public class LogUtils {

    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    // Callers also pass numbers and objects as the message, so it is taken as Object.
    public static void d(String tag, Object msg) {
        // String.valueOf makes a null message log as "null" instead of failing inside Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
