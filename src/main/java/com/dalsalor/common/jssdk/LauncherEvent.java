/*
 * Starts an activity in this app's package, named in a JSON request, and replies with a JSON
 * status. execute reads the "activity" class name and rejects an empty one. It launches the
 * activity only when a context exists and isExported approves; code 0 means launched and 1 means
 * refused.
 */
package com.dalsalor.common.jssdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import org.json.JSONObject;

public class LauncherEvent extends Event {

    @Override
    public String execute(String data) {
        JSONObject object;
        String result = null;
        try {
            object = new JSONObject(data);
            JSONObject jsonObject = new JSONObject();
            // getString throws on a missing key, so such a request lands in the catch and returns
            // null instead of a code-1 reply.
            String activity = object.getString("activity");
            if (TextUtils.isEmpty(activity)) {
                jsonObject.put("msg", "activity不能为空");
                jsonObject.put("code", 1);
                result = jsonObject.toString();
            } else {
                Intent intent = new Intent();
                Context context = getContext();
                if (context != null && isExported(context, activity)) {
                    // Passing the context binds the class name to this app's package, so
                    // activities of other apps cannot be named.
                    intent.setClassName(context, activity);
                    context.startActivity(intent);
                    jsonObject.put("msg", "success");
                    jsonObject.put("code", 0);
                } else {
                    jsonObject.put("msg", "fail");
                    jsonObject.put("code", 1);
                }
                result = jsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A page opens only the activities of this app that other apps may open too (exported ones),
     * not its inner screens.
     */
    private static boolean isExported(Context context, String activity) {
        ActivityInfo info = new Intent().setClassName(context, activity)
                .resolveActivityInfo(context.getPackageManager(), 0);
        // An unknown class name resolves to null and counts as not exported.
        return info != null && info.exported;
    }
}
