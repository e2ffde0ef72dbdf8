/*
 * Builds and shows a customer-service popup from a UserServiceResult.DataBean, listing a phone
 * number, up to four QQ and four WeChat contacts with optional online times, and a QQ group. A
 * single lazily created instance holds the current popup, so show first dismisses a popup still
 * showing before building another. Rows without data are hidden, and tapping a row passes its
 * value to PermissionUtil with the context cast to Activity. While the popup is up the host window
 * is dimmed to half alpha, and the dismiss listener restores full alpha.
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PermissionUtil;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.widget.CustomPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 客服弹窗
 */

public class KefuPopup {
    /**
     * Replaced on every show; the close button reads this field when tapped, so it dismisses
     * whichever popup is current.
     */
    private CustomPopupWindow popupWindow;
    private static KefuPopup instance = null;

    private KefuPopup() {
    }

    /**
     * Creates the instance on first use; the second check inside the class lock stops a thread
     * that waited on the lock from creating another.
     */
    public static KefuPopup getInstance() {
        if (instance == null) {
            synchronized (KefuPopup.class) {
                if (instance == null) {
                    instance = new KefuPopup();
                }
            }
        }
        return instance;
    }

    /**
     * context must be an Activity, because it is cast for the alpha, the width and every contact
     * action; a null data returns before anything is built or dimmed.
     */
    public void show(final Context context, final UserServiceResult.DataBean data) {
        if (data == null) {
            return;
        }
        // Dismissing here also runs the old popup's dismiss listener, restoring full alpha before
        // the new popup dims the window again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View contentView = View.inflate(context, R.layout.pop_kefu, null);

        AutoLinearLayout layoutLlPhone = (AutoLinearLayout) contentView.findViewById(R.id.ll_phone);
        TextView tvPhone = (TextView) contentView.findViewById(R.id.tv_phone);
        AutoLinearLayout layoutLlQQ = (AutoLinearLayout) contentView.findViewById(R.id.ll_qq);
        AutoLinearLayout layoutQQ1 = (AutoLinearLayout) contentView.findViewById(R.id.layout_qq1);
        TextView tvQQNum1 = (TextView) contentView.findViewById(R.id.tv_qq_num1);
        TextView tvQQTime1 = (TextView) contentView.findViewById(R.id.tv_qq_time1);
        AutoLinearLayout layoutQQ2Item = (AutoLinearLayout) contentView.findViewById(R.id.layout_qq2);
        TextView tvQQNum2 = (TextView) contentView.findViewById(R.id.tv_qq_num2);
        TextView tvQQTime2 = (TextView) contentView.findViewById(R.id.tv_qq_time2);
        AutoLinearLayout layoutQQ2 = (AutoLinearLayout) contentView.findViewById(R.id.ll_qq2);
        AutoLinearLayout layoutQQ3Item = (AutoLinearLayout) contentView.findViewById(R.id.layout_qq3);
        TextView tvQQNum3 = (TextView) contentView.findViewById(R.id.tv_qq_num3);
        TextView tvQQTime3 = (TextView) contentView.findViewById(R.id.tv_qq_time3);
        AutoLinearLayout layoutQQ4Item = (AutoLinearLayout) contentView.findViewById(R.id.layout_qq4);
        TextView tvQQNum4 = (TextView) contentView.findViewById(R.id.tv_qq_num4);
        TextView tvQQTime4 = (TextView) contentView.findViewById(R.id.tv_qq_time4);
        AutoLinearLayout layoutLlWeixin = (AutoLinearLayout) contentView.findViewById(R.id.ll_weixin);
        TextView tvWeixinNum1 = (TextView) contentView.findViewById(R.id.tv_weixin_num1);
        TextView tvWeixinNum2 = (TextView) contentView.findViewById(R.id.tv_weixin_num2);
        TextView tvWeixinNum3 = (TextView) contentView.findViewById(R.id.tv_weixin_num3);
        TextView tvWeixinNum4 = (TextView) contentView.findViewById(R.id.tv_weixin_num4);
        TextView tvWeixinTime1 = (TextView) contentView.findViewById(R.id.tv_weixin_time1);
        TextView tvWeixinTime2 = (TextView) contentView.findViewById(R.id.tv_weixin_time2);
        TextView tvWeixinTime3 = (TextView) contentView.findViewById(R.id.tv_weixin_time3);
        TextView tvWeixinTime4 = (TextView) contentView.findViewById(R.id.tv_weixin_time4);
        AutoLinearLayout layoutLlWeixin2 = (AutoLinearLayout) contentView.findViewById(R.id.ll_weixin2);

        AutoLinearLayout layoutWeChat1 = (AutoLinearLayout) contentView.findViewById(R.id.layout_weChat1);
        AutoLinearLayout layoutWeChat2 = (AutoLinearLayout) contentView.findViewById(R.id.layout_weChat2);
        AutoLinearLayout layoutWeChat3 = (AutoLinearLayout) contentView.findViewById(R.id.layout_weChat3);
        AutoLinearLayout layoutWeChat4 = (AutoLinearLayout) contentView.findViewById(R.id.layout_weChat4);

        AutoLinearLayout layoutQQGroup = (AutoLinearLayout) contentView.findViewById(R.id.ll_qq_group);
        TextView tvQQGroup = (TextView) contentView.findViewById(R.id.tv_qq_group);

        // Slot arrays in display order, so the loops below can fill slot i from list entry i.
        final TextView[] tvQQNums = new TextView[]{tvQQNum1, tvQQNum2, tvQQNum3, tvQQNum4};
        final TextView[] tvQQTimes = new TextView[]{tvQQTime1, tvQQTime2, tvQQTime3, tvQQTime4};
        final TextView[] tvWxNums = new TextView[]{tvWeixinNum1, tvWeixinNum2, tvWeixinNum3, tvWeixinNum4};
        final TextView[] tvWxTimes = new TextView[]{tvWeixinTime1, tvWeixinTime2, tvWeixinTime3, tvWeixinTime4};
        // No phone hides the whole phone row; otherwise the number is shown with a 电话: prefix.
        if (TextUtils.isEmpty(data.getPhone())) {
            layoutLlPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setText("电话:" + data.getPhone());
        }
        try {
            // A null or empty QQ list hides the QQ section and its second row.
            if (data.getQqarr() != null && data.getQqarr().size() > 0) {
                int size = data.getQqarr().size();
                // All four number slots are written: slots past the list size get empty text here,
                // and their containers are hidden by the size switch below.
                for (int i = 0; i < tvQQNums.length; i++) {
                    if (data.getQqarr().size() > i) {
                        tvQQNums[i].setText(data.getQqarr().get(i).getQq());
                    } else {
                        tvQQNums[i].setText("");
                    }
                }
                // A time label is hidden when it has no entry or the entry's online time is empty;
                // for example, with two entries where the second has no time, only slot 0 shows a
                // time.
                for (int i = 0; i < tvQQTimes.length; i++) {
                    if (data.getQqarr().size() > i && !TextUtils.isEmpty(data.getQqarr().get(i).getOnlinetime())) {
                        tvQQTimes[i].setText(data.getQqarr().get(i).getOnlinetime());
                    } else {
                        tvQQTimes[i].setVisibility(View.GONE);
                    }
                }

                // Size 1 hides the second item and the ll_qq2 row; size 2 hides ll_qq2 and the
                // fourth item; size 3 hides the fourth item; four or more hides nothing, and
                // entries past the fourth are not shown.
                switch (size) {
                    case 1:
                        layoutQQ2Item.setVisibility(View.GONE);
                        layoutQQ2.setVisibility(View.GONE);
                        break;
                    case 2:
                        layoutQQ2.setVisibility(View.GONE);
                        layoutQQ4Item.setVisibility(View.GONE);
                        break;
                    case 3:
                        layoutQQ4Item.setVisibility(View.GONE);
                        break;
                }
            } else {
                layoutLlQQ.setVisibility(View.GONE);
                layoutQQ2.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Any exception while filling the QQ section is logged, and the WeChat and group
            // sections are still built.
            LogUtils.d("", "获取QQ客服异常");
        }
        try {
            if (data.getWechatarr() != null && data.getWechatarr().size() > 0) {
                int size = data.getWechatarr().size();
                // The loop bound is the list size, not the four slots, so with five or more
                // entries tvWxNums[4] throws and the empty catch below skips the rest of the
                // WeChat setup.
                for (int i = 0; i < size; i++) {
                    if (data.getWechatarr().size() > i) {
                        tvWxNums[i].setText(data.getWechatarr().get(i).getWechat());
                    } else {
                        tvWxNums[i].setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < tvWxTimes.length; i++) {
                    if (data.getWechatarr().size() > i && !TextUtils.isEmpty(data.getWechatarr().get(i).getOnlinetime())) {
                        tvWxTimes[i].setText(data.getWechatarr().get(i).getOnlinetime());
                    } else {
                        tvWxTimes[i].setVisibility(View.GONE);
                    }
                }
                // Size 1 hides the second WeChat item and the ll_weixin2 row; size 2 hides
                // ll_weixin2; size 3 hides the fourth item; four shows everything.
                switch (size) {
                    case 1:
                        layoutWeChat2.setVisibility(View.GONE);
                        layoutLlWeixin2.setVisibility(View.GONE);
                        break;
                    case 2:
                        layoutLlWeixin2.setVisibility(View.GONE);
                        break;
                    case 3:
                        layoutWeChat4.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Without WeChat contacts both WeChat rows are hidden.
                layoutLlWeixin.setVisibility(View.GONE);
                layoutLlWeixin2.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
        // The displayed group text comes from getQqgroup, while joining the group uses the
        // separate group key below.
        if (TextUtils.isEmpty(data.getQqgroup())) {
            layoutQQGroup.setVisibility(View.GONE);
        } else {
            tvQQGroup.setText(data.getQqgroup());
        }
        contentView.findViewById(R.id.btn_service_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Each slot's click reads its list entry when tapped, not when built, so it relies on the
        // size switch having hidden slots that have no entry.
        layoutQQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.initQQ((Activity) context, data.getQqarr().get(0).getQq());
            }
        });
        layoutQQ2Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.initQQ((Activity) context, data.getQqarr().get(1).getQq());
            }
        });
        layoutQQ3Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.initQQ((Activity) context, data.getQqarr().get(2).getQq());
            }
        });
        layoutQQ4Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.initQQ((Activity) context, data.getQqarr().get(3).getQq());
            }
        });

        // The same view as layoutLlPhone, which is hidden when there is no phone, so this click
        // can only fire when a number exists.
        contentView.findViewById(R.id.ll_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionUtil.initPhone((Activity) context, data.getPhone());


            }
        });
        contentView.findViewById(R.id.ll_qq_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining needs getGoupkey; without it a toast is shown on the application context
                // instead.
                if (!TextUtils.isEmpty(data.getGoupkey())) {
                    PermissionUtil.joinQQGroup((Activity) context, data.getGoupkey());
                } else {
                    ToastUtils.showToast(context.getApplicationContext(), "添加QQ群失败");
                }


            }
        });
        layoutWeChat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.initWeChat((Activity) context, data.getWechatarr().get(0).getWechat());
            }
        });
        layoutWeChat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.initWeChat((Activity) context, data.getWechatarr().get(1).getWechat());
            }
        });
        layoutWeChat3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.initWeChat((Activity) context, data.getWechatarr().get(2).getWechat());
            }
        });
        layoutWeChat4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.initWeChat((Activity) context, data.getWechatarr().get(3).getWechat());
            }
        });

        // Dims the host window before building the popup; only the dismiss listener set after show
        // brings it back to full alpha.
        AppUtils.setWindowAlpha((Activity) context, 0.5f);
        // The empty initPopupView leaves all setup to the binding above; the null-bitmap
        // BitmapDrawable gives an empty, non-null background, which PopupWindow needs on older
        // Android versions for outside touches to dismiss it.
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
        // Width is nine tenths of the window width: for 1080 px, 1080 * 9 / 10 = 972; multiplying
        // first keeps integer division from dropping the tenth.
        popupWindow.setWidth(ScreenTools.getWindowsWidth((Activity) context) * 9 / 10);
        popupWindow.show();
        // Any dismiss of this popup, including the one at the start of the next show, restores
        // full alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                AppUtils.setWindowAlpha((Activity) context, 1f);

            }
        });
    }
}
