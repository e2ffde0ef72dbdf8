/*
 * Creates a non-cancelable AppCompatDialog that holds an indicator view from LoaderCreator, sizes
 * it to an eighth of the activity window and centers it, then records it in LOADERS before showing
 * it. stopLoading cancels each recorded dialog still on screen and empties the list, and isLoading
 * reports whether any recorded dialog is showing. The list is static and shared by all callers, so
 * one stopLoading call ends every loader opened from any screen.
 */
package com.dalsalor.common.loader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.common.R;
import com.dalsalor.common.utils.ScreenTools;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Shows and stops blocking loading dialogs; every dialog shown is kept in LOADERS until
 * stopLoading clears it.
 */
public class UpingLoader {
    private static final int LOADER_SIZE_SCALE = 8;
    private static final int LOADER_OFFSET_SCALE = 10;
    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();
    /**
     * The enum constant's name is passed on as a simple class name, which LoaderCreator resolves
     * inside the library's indicators package.
     */
    private static final String DEFAULT_LOADER = LoaderStyle.LineScalePulseOutRapidIndicator.name();

    public static void showLoading(Context context, Enum<LoaderStyle> type) {
        showLoading(context, type.name());
    }

    /**
     * context must be an Activity because it is cast to get the window size; any other Context
     * throws ClassCastException.
     */
    public static void showLoading(Context context, String type) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.load_dialog);
        final AVLoadingIndicatorView avLoadingIndicatorView = LoaderCreator.create(type, context);
        dialog.setContentView(avLoadingIndicatorView);
        int windowsWidth = ScreenTools.getWindowsWidth((Activity) context);
        int windowsHeight = ScreenTools.getWindowsHeight((Activity) context);
        final Window dialogWindow = dialog.getWindow();
        // Consumes the first back-key press; repeats are not consumed, but setCancelable(false)
        // below still keeps the dialog open.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.setCancelable(false);
        if (dialogWindow != null) {

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Integer division: a 1080 by 1920 window gives a 135 by 240 pixel dialog.
            lp.width = windowsWidth / LOADER_SIZE_SCALE;
            lp.height = windowsHeight / LOADER_SIZE_SCALE;
            lp.gravity = Gravity.CENTER;
        }

        LOADERS.add(dialog);
        dialog.show();

    }

    public static void showLoading(Context context) {
        showLoading(context, DEFAULT_LOADER);
    }

    public static void stopLoading() {
        for (AppCompatDialog dialog : LOADERS) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    // Cancelability is restored before cancel, undoing the setCancelable(false)
                    // from showLoading.
                    dialog.setCancelable(true);
                    dialog.cancel();
                }
            }
        }
        LOADERS.clear();
    }

    public static boolean isLoading() {
        for (AppCompatDialog dialog : LOADERS) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }
}
