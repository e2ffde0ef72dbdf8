/* Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector:picture_library, not served here): debug logging, written from this app's callers. */
package com.luck.picture.lib.tools;

import android.util.Log;

public final class DebugUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
