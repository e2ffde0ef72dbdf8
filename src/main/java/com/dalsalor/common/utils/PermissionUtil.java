package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens QQ, WeChat or the dialer to reach customer service. When the app is not installed a toast
 * says so.
 */
public class PermissionUtil {

    /**
     * Opens a QQ chat with the given QQ number.
     */
    public static void initQQ(Activity activity, String qq) {
        // qq goes into the URI as is, so it should be a plain number.
        Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
        start(activity, new Intent(Intent.ACTION_VIEW, uri), "请先安装QQ");
    }

    /**
     * Joins a QQ group through QQ's group-key link.
     */
    public static void joinQQGroup(Activity activity, String key) {
        // key is appended inside a percent-encoded parameter, so it must contain only URL-safe
        // characters.
        Uri uri = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
        start(activity, new Intent(Intent.ACTION_VIEW, uri), "请先安装QQ");
    }

    /**
     * WeChat has no link to a chat by account, so the account is copied to the clipboard and
     * WeChat is opened for the user to paste it into search.
     */
    public static void initWeChat(Activity activity, String wechat) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The account is copied before the install check, so it is on the clipboard even when
            // WeChat is missing.
            cm.setPrimaryClip(ClipData.newPlainText("wechat", wechat));
        }
        // A null launch intent is read as not installed. From Android 11, a package the app cannot
        // see also gives null.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // The toast is shown before leaving, so the user learns to paste before WeChat covers the
        // screen.
        Toast.makeText(activity, "微信号已复制", Toast.LENGTH_SHORT).show();
        start(activity, intent, "请先安装微信");
    }

    /**
     * Opens the dialer with the number filled in; no call permission is needed.
     */
    public static void initPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        start(activity, intent, "无法拨打电话");
    }

    private static void start(Activity activity, Intent intent, String failText) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, failText, Toast.LENGTH_SHORT).show();
        }
    }
}
