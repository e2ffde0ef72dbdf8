/*
 * Hands out the application context kept by AppParamsUtils.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;

import com.dalsalor.common.utils.AppParamsUtils;

public class ContextUtils {

    public static Context getContext() {
        return AppParamsUtils.getApplication();
    }
}
