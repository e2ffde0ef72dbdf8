package com.dalsalor.guardian.app.utils;

import android.content.Intent;

public class LaunchIntentUtils {

    /** Null when the package is not installed or has no launcher activity. */
    public static Intent getLaunchIntent(String packageName) {
        // Uses the application context, so callers need no activity.
        return AppContextUtils.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
