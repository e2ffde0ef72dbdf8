/* Stand-in for XG Push (com.tencent.xinge:xinge, not served here): the device token, derived from ANDROID_ID as there is no push service here. Written from this app's callers. */
package com.tencent.android.tpush;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class XGPushConfig {
    public static String getToken(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return null;
        }
        // 32 hex characters; the XG server does not know this token.
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
    }
}
