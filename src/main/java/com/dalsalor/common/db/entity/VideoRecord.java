/*
 * Plain mutable bean for a video's playback state (game name and ids, video URL, position and play
 * status), each field with an unchecked getter and setter.
 */
package com.dalsalor.common.db.entity;

/**
 * Playback state of one game video; the row layout is fixed by VideoRecordDao.
 */
public class VideoRecord {

    private long id;
    private String gamename;
    /**
     * Game and platform ids are Strings here, while the record's own id is a primitive long.
     */
    private String gameid;
    private String platformid;
    private String videoUrl;
    /**
     * Nothing here bounds the position or ties it to playstatus; both are set independently.
     */
    private long position;
    private int playstatus;

    /**
     * Parameter order matches field order; gamename, gameid, platformid and videoUrl are four
     * adjacent Strings, so a swapped pair compiles silently.
     */
    public VideoRecord(long id, String gamename, String gameid, String platformid, String videoUrl, long position, int playstatus) {
        this.id = id;
        this.gamename = gamename;
        this.gameid = gameid;
        this.platformid = platformid;
        this.videoUrl = videoUrl;
        this.position = position;
        this.playstatus = playstatus;
    }

    /**
     * Leaves Strings null and id, position and playstatus at 0.
     */
    public VideoRecord() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public int getPlaystatus() {
        return playstatus;
    }

    public void setPlaystatus(int playstatus) {
        this.playstatus = playstatus;
    }
}
