/*
 * Shows a recharge-notes popup built from popup_recharge_read through one lazily created instance.
 * While it is up, the host Activity's window is dimmed to half alpha. The cancel image and any
 * other dismiss of the popup run the dismiss listener, which restores full alpha.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.ui.widget.CustomPopupWindow;

public class RechargeReadPopup {
    private CustomPopupWindow popupWindow;
    private static RechargeReadPopup instance = null;

    private RechargeReadPopup() {
    }

    /**
     * Creates the instance on first use; the second check inside the class lock stops a waiting
     * thread from creating another.
     */
    public static RechargeReadPopup getInstance() {
        if (instance == null) {
            synchronized (RechargeReadPopup.class) {
                if (instance == null) {
                    instance = new RechargeReadPopup();
                }
            }
        }
        return instance;
    }

    /**
     * context must be an Activity, since it is cast for alpha and width. No popup still showing is
     * dismissed first; each call replaces popupWindow, and the cancel image reads the field when
     * tapped, so it dismisses the newest popup.
     */
    public void show(final Context context) {
        View contentView = View.inflate(context, R.layout.popup_recharge_read, null);
        ((ImageView) contentView.findViewById(R.id.pop_read_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Dimmed before building; only the dismiss listener below restores it.
        AppUtils.setWindowAlpha((Activity) context, 0.5f);
        popupWindow = CustomPopupWindow.builder().animationStyle(R.style.LeftAnimation)
                .contentView(contentView)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isHeightWrap(true)
                .isWidthWrap(true)
                .isFocus(true)
                .isOutsideTouch(true)
                .backgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null))
                .build();
        // Nine tenths of the window width, for example 1080 * 9 / 10 = 972 px; multiplying first
        // keeps the integer result exact.
        popupWindow.setWidth(ScreenTools.getWindowsWidth((Activity) context) * 9 / 10);
        popupWindow.show();
        // Registered after show; every dismiss of this popup resets the window alpha to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                AppUtils.setWindowAlpha((Activity) context, 1f);

            }
        });
    }
}
