package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Gives the status bar the theme's colorPrimaryDark again (a screen may have made it translucent
 * or recoloured it). Does nothing below Lollipop, where the status bar colour cannot be set.
 */
public class StatusBarCompat {

    public static void compat(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // AppCompat themes map their colorPrimaryDark onto the framework attribute from v21 on.
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
        // Opaque black is used when the theme does not define the colour.
        int color = a.getColor(0, 0xFF000000);
        a.recycle();
        Window window = activity.getWindow();
        // The colour set below is ignored while the translucent flag is on, so it is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
