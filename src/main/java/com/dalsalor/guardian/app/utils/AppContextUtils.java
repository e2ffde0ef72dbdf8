/*
 * Gives the application context kept by AppParamsUtils, and the FileProvider authority built from
 * the running package's name.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Context;

import com.dalsalor.common.utils.AppParamsUtils;

public class AppContextUtils {

    public static Context getContext() {
        return AppParamsUtils.getApplication();
    }

    /** Must match the FileProvider authority in the manifest. */
    public static String getFileProviderAuthority(Activity activity) {
        // For package com.x.y this gives com.x.y.fileProvider.
        return activity.getPackageName() + ".fileProvider";
    }
}
