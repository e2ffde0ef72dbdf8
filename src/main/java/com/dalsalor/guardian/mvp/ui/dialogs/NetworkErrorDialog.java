/*
 * Keeps one network-error dialog in static fields, with a message view and a close button. show
 * dismisses a dialog still showing, builds a fresh one and shows it as non-cancelable; the close
 * button, the back key and dismiss all close it. The dismiss listener clears the static views only
 * for the dialog that is still current. The tip replaces the message text only when the new dialog
 * was actually shown.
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
 * 网络未连接弹窗
 */
public class NetworkErrorDialog {


    private static Dialog dialog;
    private static Context context;
    private static View view;
    private static TextView contentText;
    private static TextView closeButton;


    public static boolean loading = false;

    /**
     * Always builds a new Dialog and view; the close listener reads the static dialog when tapped,
     * so it acts on whichever dialog is current.
     */
    private static void createDialog(final Context context) {

        NetworkErrorDialog.context = context;

        dialog = new Dialog(context, R.style.dialog_custom);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_network_err, null);

        contentText = (TextView) view.findViewById(R.id.tv_network_content);

        closeButton = (TextView) view.findViewById(R.id.tv_network_close);

        dialog.setCancelable(true);
        dialog.setContentView(view);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nulls dialog right after dismissing, so when the dismiss listener runs later it
                // finds null and still clears the other references.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });


        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A single back press dismisses; the dismiss listener then clears the static
                // references, so isShowing reports false afterwards.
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

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Skips the clear when a newer dialog is current: show dismisses the old one and
                // assigns a new one before the old callback runs, so dialog != d.
                if (dialog == null || dialog == d) {
                    dialog = null;
                    NetworkErrorDialog.context = null;
                    view = null;
                    contentText = null;
                    closeButton = null;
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
            // Overrides the setCancelable(true) from createDialog; back still closes the dialog
            // through the key listener.
            dialog.setCancelable(false);
            dialog.show();

            // Runs inside the show branch, so the tip applies only when the new dialog was shown
            // here; an empty tip keeps the layout's text.
            if (!TextUtils.isEmpty(tip)) {
                contentText.setText(tip);
            }
        }
    }

    public static void dismiss() throws Exception {
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
            // Cleared at once, so isShowing is false before the dismiss listener runs.
            dialog = null;
        }


    }

    public static boolean isShowing() {
        // False when no dialog exists, including after any dismiss path has nulled the field.
        return dialog != null ? dialog.isShowing() : false;
    }


}
