/*
 * Shows a short toast; showToast forwards to show, so both behave the same for any context and
 * message.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }
}
