package com.dalsalor.guardian.mvp.model;

/**
 * One game download, as the download buttons post it: "post_download_record" (SubPackageService
 * reports it to the server) and "get_game_gift".
 */
public class DownloadRecord {

    private final String pfgameid;
    private final String platformid;
    private final String pfgamename;
    private final String channel;

    /**
     * All four values are fixed at construction and never null-checked, so each getter returns
     * exactly what was passed, null included.
     */
    public DownloadRecord(String pfgameid, String platformid, String pfgamename, String channel) {
        this.pfgameid = pfgameid;
        this.platformid = platformid;
        this.pfgamename = pfgamename;
        this.channel = channel;
    }

    public String getPfgameid() {
        return pfgameid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public String getPfgamename() {
        return pfgamename;
    }

    public String getChannel() {
        return channel;
    }
}
