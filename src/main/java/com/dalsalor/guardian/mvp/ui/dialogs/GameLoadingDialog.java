/*
 * Keeps at most one game-loading dialog in static fields and exposes show, dismiss and isShowing
 * as static calls. show dismisses a dialog still showing, builds a fresh one for the given
 * context, shows it as non-cancelable and sets the tip text when one is given. The dismiss
 * listener clears the static references only when the dismissed dialog is still the current one,
 * so closing an older dialog cannot wipe a newer one.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;

/**
 * 游戏加载弹框
 */
public class GameLoadingDialog {


    private static Dialog dialog;
    private static Context context;
    private static View view;
    private static TextView messageView;

    public static boolean loading = false;

    /**
     * Always builds a new Dialog and replaces the static reference; show first dismisses a dialog
     * that is still showing, so none is left out of reach of dismiss.
     */
    private static void createDialog(final Context context) {

        GameLoadingDialog.context = context;

        dialog = new Dialog(context, R.style.dialog_custom);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_game_loading, null);
        messageView = (TextView) view.findViewById(R.id.tv_game_loading);
        dialog.setCancelable(true);
        dialog.setContentView(view);

        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The DialogInterface parameter shadows the static field here. A back press with
                // no repeat dismisses and returns false so the event is not consumed; every other
                // key returns true and is swallowed.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getRepeatCount() == 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return false;
                }
                return true;
            }
        };

        dialog.setOnKeyListener(onKeyListener);

        // Once the current dialog is dismissed, the static references let its Activity go.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // dialog can already be null when dismiss() ran, since it nulls the field right
                // after dialog.dismiss() and the callback comes later; when show replaced the
                // dialog first, dialog != d and the newer references are kept.
                if (dialog == null || dialog == d) {
                    dialog = null;
                    GameLoadingDialog.context = null;
                    view = null;
                    messageView = null;
                }
            }
        });

    }




    public static void show(Context context, String tip) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        createDialog(context);

        if (dialog != null && !dialog.isShowing()) {
            // Overrides the setCancelable(true) from createDialog, so back no longer cancels by
            // itself; the key listener dismisses the dialog directly instead.
            dialog.setCancelable(false);
            dialog.show();
        }

        if (!TextUtils.isEmpty(tip)) {
            // With an empty or null tip the freshly inflated layout keeps its own default text.
            messageView.setText(tip);
        }
    }

    public static void dismiss() throws Exception {
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
            // Cleared at once, so isShowing returns false right away, before the dismiss listener
            // runs.
            dialog = null;
        }


    }

    public static boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }


}
