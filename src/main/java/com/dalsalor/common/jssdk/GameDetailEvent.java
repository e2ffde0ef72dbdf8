/*
 * Handles the game detail action by starting the game info activity for the payload's gameid, with
 * empty icon and name and platform id "0", then replying with success JSON.
 */
package com.dalsalor.common.jssdk;

import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

public class GameDetailEvent extends Event {
    @Override
    public String execute(String data) {
        Log.e("xxx", data);
        String reuslt = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            Intent intent = new Intent();
            intent.setClassName(getContext(), "com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity");
            intent.putExtra("gameId", jsonObject.optString("gameid"));
            intent.putExtra("gameIcon", "");
            intent.putExtra("gameName", "");
            intent.putExtra("platformid", "0");
            // A null context throws here, is caught below and yields null.
            getContext().startActivity(intent);
            JSONObject j = new JSONObject();
            j.put("code", 0);
            j.put("msg", "success");
            reuslt = j.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reuslt;

    }
}
