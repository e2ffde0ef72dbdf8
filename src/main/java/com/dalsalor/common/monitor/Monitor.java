package com.dalsalor.common.monitor;

/**
 * Payload handed to CommonRequest.createMonitorRequest for one report.
 */
public class Monitor {

    public long time;
    public int eventId;

    /**
     * Loading time, set only by video reports; stays 0 otherwise.
     */
    public long display = 0;
    /**
     * VIEW_CLICK = "VIEW_CLICK";
     * LIST_CLICK = "LIST_CLICK";
     * <p/>
     * FRAGMENT_START = "FRAGMENT_START";
     * FRAGMENT_STOP = "FRAGMENT_STOP";
     * ACTIVITY_START = "ACTIVITY_START";
     * ACTIVITY_STOP = "ACTIVITY_STOP";<br></br>
     * VIDEO_COMPLETE = "VIDEO_COMPLETE";
     * VIDEO_PAUSE = "VIDEO_PAUSE";
     * VIDEO_ERROR = "VIDEO_ERROR";
     */

    public String monitorType;
    public String uiPath;

    public String params;
}
