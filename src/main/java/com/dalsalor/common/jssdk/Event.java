package com.dalsalor.common.jssdk;

import android.content.Context;

/**
 * One JS-bridge action; WebInterface sets the action name and the page's context before execute.
 */
public abstract class Event implements IEvent {
    /**
     * Null until WebInterface calls setContext, so an action must not read it earlier.
     */
    private Context mContext;
    private String mAction;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setAction(String action) {
        mAction = action;
    }
}
