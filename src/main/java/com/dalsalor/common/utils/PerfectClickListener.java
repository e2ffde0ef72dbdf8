package com.dalsalor.common.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming within one second of the last accepted one.
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    // Starts far enough back that the first click is always accepted.
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        // elapsedRealtime keeps counting across wall-clock changes, so a clock adjustment cannot
        // block or let through clicks.
        long now = SystemClock.elapsedRealtime();
        // A dropped click does not move lastClickTime, so the second counts from the last accepted
        // click. The state is per listener instance.
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
