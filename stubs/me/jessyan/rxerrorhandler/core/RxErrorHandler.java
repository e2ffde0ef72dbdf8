/* Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler 2.0.x, not served here): written from this app's callers. */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

/**
 * The app builds one and Dagger passes it around as an injected type; no method of it is called
 * in the app.
 */
public class RxErrorHandler {
    private final Context mContext;

    public RxErrorHandler(Context context) {
        mContext = context;
    }
}
