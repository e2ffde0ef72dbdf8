/*
 * Handles the share action by posting the payload's url on the default EventBus under the h5_share
 * tag, replying code 0 on success and code 1 when the url is empty or no context is set.
 */
package com.dalsalor.common.jssdk;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ShareEvent extends Event {
    @Override
    public String execute(String data) {
        JSONObject object;
        String result = null;
        Log.e("xxxx", data);
        try {
            object = new JSONObject(data);
            JSONObject jsonObject = new JSONObject();
            // getString throws when url is absent, so a missing key returns null rather than the
            // code 1 reply.
            String url = object.getString("url");
            if (TextUtils.isEmpty(url)) {
                jsonObject.put("msg", "url不能为空");
                jsonObject.put("code", 1);
                result = jsonObject.toString();
            } else {
                if (getContext() != null) {
                    EventBus.getDefault().post(url, "h5_share");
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
}
