/*
 * Handles the charge bridge action by parsing the JSON payload, starting a check-game activity
 * named by class, and replying with a success JSON string.
 */
package com.dalsalor.common.jssdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeEvent extends Event {
    @Override
    public String execute(String data) {
        JSONObject object;
        String result = null;
        try {
            object = new JSONObject(data);
            JSONObject jsonObject = new JSONObject();
            Intent intent = new Intent();
            intent.setClassName(getContext(), "com.dalsalor.pay.check.CheckGameActivity");
            String gameId = object.optString("gameid");
            String pid = object.optString("pid");
            String gameName = object.optString("gamename");
            // Extras are added only when gameid, pid and gamename are all non-empty; with any
            // missing, the same activity still starts without extras.
            if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(pid) && !TextUtils.isEmpty(gameName)) {
                intent.putExtra("gameId", gameId);
                intent.putExtra("pid", pid);
                intent.putExtra("platformName", "");
                intent.putExtra("gameIcon", "");
                intent.putExtra("gameName", gameName);
                intent.putExtra("firstDiscount", 1);
                intent.putExtra("refillDiscount", 1);
            }
            // Without a context the launch is skipped, yet the reply still reports code 0.
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
            }
            jsonObject.put("msg", "success");
            jsonObject.put("code", 0);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
