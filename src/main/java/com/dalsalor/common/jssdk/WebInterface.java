/*
 * JavaScript bridge object whose event method reads the action from the JSON payload, fetches the
 * matching handler from EventManager, and runs it with this interface's context.
 */
package com.dalsalor.common.jssdk;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class WebInterface {

    private final Context mContext;

    private WebInterface(Context context) {
        mContext = context;
    }

    public static WebInterface create(Context context) {
        return new WebInterface(context);
    }

    @JavascriptInterface
    public String event(String data) {
        try {
            final JSONObject json = new JSONObject(data);
            Log.e("xxx", data);
            String actionEvent = json.getString("action");

            // Handlers are shared registry instances, so their action and context are overwritten
            // on each call before execute.
            Event e = EventManager.getInstance().createEvent(actionEvent);
            if (e != null) {
                e.setAction(actionEvent);
                e.setContext(mContext);
                return e.execute(data);
            }
        } catch (JSONException e) {
            // Invalid JSON or a missing action returns null to the page.
            e.printStackTrace();
        }
        return null;
    }

}
