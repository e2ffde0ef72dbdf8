/*
 * Shows a small popup over an anchor view with two upload entries and a cancel entry. Each upload
 * entry reports a click event and opens UploadFriendsActivity with a different extra. One shared
 * instance is created lazily and keeps the statistics bean passed on the first call. Each show
 * inflates a fresh layout and replaces popupWindow, and dismiss acts on the window shown last, so
 * show must run before dismiss.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;
import com.dalsalor.guardian.mvp.ui.widget.CustomPopupWindow;

public class SharePopup {

    private CustomPopupWindow popupWindow;
    private static SharePopup instance = null;
    StatisticsInfo.StatisticsBean statistics;

    private SharePopup(StatisticsInfo.StatisticsBean statistics){
        this.statistics = statistics;
    }

    /**
     * Creation is double-checked under the class lock. After the first call the statistics
     * argument is ignored and the existing instance is returned.
     */
    public static SharePopup getInstance(StatisticsInfo.StatisticsBean statistics){
        if(instance==null){
            synchronized (SharePopup.class){
                if(instance==null)
                    instance=new SharePopup(statistics);
            }
        }
        return instance;
    }

    public void show(final Activity activity,View view){
        View upVew = LayoutInflater.from(activity).inflate(R.layout.popup_upload_friend,null);
        TextView tv_friends = (TextView)upVew.findViewById(R.id.pop_upload_friends);
        TextView tv_ask = (TextView)upVew.findViewById(R.id.pop_upload_ask);
        TextView tv_cancel = (TextView)upVew.findViewById(R.id.pop_upload);
        tv_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportManager.sendAppEvent(statistics.setHasFrom("social","clkPublishS","23"));
                Intent intent = new Intent(activity,UploadFriendsActivity.class);
                // This entry sends "0" and the ask entry sends "1" under the key upload_friend,
                // which is how UploadFriendsActivity can tell the two entries apart.
                intent.putExtra("upload_friend","0");
                activity.startActivity(intent);
                dismiss();
            }
        });

        tv_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportManager.sendAppEvent(statistics.setHasFrom("social","clkPublishA","23"));
                Intent askIntent = new Intent(activity,UploadFriendsActivity.class);
                askIntent.putExtra("upload_friend","1");
                activity.startActivity(askIntent);
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Measuring with unspecified specs gives the layout's natural size before it is on screen;
        // that size is needed below to centre and raise the popup.
        upVew.measure(0,0);
        int width = upVew.getMeasuredWidth();
        int hight = upVew.getMeasuredHeight();
        popupWindow = CustomPopupWindow.builder()
                .contentView(upVew)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isHeightWrap(true).isWidthWrap(true).isFocus(true).isOutsideTouch(true)
                .backgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null))
                .build();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x centres the popup on the anchor, and y puts its top two thirds of its height above the
        // anchor's top. With the anchor at (100, 500) and 200 wide, and a 120 by 90 popup: x = 100
        // + 100 - 60 = 140 and y = 500 - 90 + 30 = 440. The popup then spans 440 to 530 and
        // overlaps the anchor by 30.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0]+view.getWidth()/2-width/2,(location[1]-hight)+hight/3);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Needs an earlier show, because popupWindow is only assigned there.
     */
    public void dismiss(){
        popupWindow.dismiss();
    }
}
