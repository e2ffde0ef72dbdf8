/*
 * Handles the friends action: stores the requested tab in shared preferences, starts the main
 * activity from the application context with tab position 5, and replies with success JSON.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.SpUtils;

import org.json.JSONObject;

/**
 * 跳转到我的好友
 */
public class FriendsEvent extends Event {
    @Override
    public String execute(String data) {
        Log.e("xxx", data);
        String reuslt = null;
        try {
            JSONObject object = new JSONObject(data);
            // A missing tab defaults to 0.
            int tab = object.optInt("tab", 0);
            SpUtils.putInt(getContext(), "tab", tab);
            Intent intent = new Intent();
            intent.setClassName(AppParamsUtils.getApplication(), "com.dalsalor.guardian.mvp.ui.activity.MainActivity");
            intent.putExtra("TabPosition", 5);

            // The new-task flag is needed because the start comes from the application context,
            // not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            AppParamsUtils.getApplication().startActivity(intent);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            jsonObject.put("msg", "success");
            reuslt = jsonObject.toString();

        } catch (Exception e) {
            // Any exception, including bad JSON, is printed and null is returned.
            e.printStackTrace();
        }
        return reuslt;

    }
}
