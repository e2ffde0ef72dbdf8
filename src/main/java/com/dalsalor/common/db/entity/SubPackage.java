/*
 * Holds the data for one sub-package install record: a nullable Long id, a primitive long download
 * time and eleven strings. Values arrive either through the thirteen-argument constructor or one
 * by one through setters, and nothing is validated or derived.
 */
package com.dalsalor.common.db.entity;

/**
 * 安装分包的信息
 */
public class SubPackage {
    /**
     * A boxed Long, so it can be null, unlike download_time; code that unboxes it to long must
     * handle null first.
     */
    private Long id;                //ID
    private String extra;              //手机的一些设备信息
    /**
     * A primitive long that defaults to 0 when the no-argument constructor is used; the unit is
     * not fixed by this class.
     */
    private long download_time;        //记录谁下载的是哪个时间信息
    private String icon;              //游戏Icon
    private String userid;             //用户ID
    private String pfgameid;           //平台游戏ID
    private String pfgamename;         //平台游戏名
    private String platformid;         //平台ID
    private String channel;           //游戏渠道
    private String download_url;       //游戏下载的URL
    private String platformname;       //平台名称
    private String gameId;          //推广游戏Id
    private String gameType;         //游戏类型

    /**
     * Arguments follow field declaration order; eleven of the thirteen are Strings, so a swapped
     * pair such as platformid and channel compiles and is stored silently.
     */
    public SubPackage(Long id, String extra, long download_time, String icon,
                      String userid, String pfgameid, String pfgamename,
                      String platformid, String channel, String download_url,
                      String platformname, String gameId, String gameType) {
        this.id = id;
        this.extra = extra;
        this.download_time = download_time;
        this.icon = icon;
        this.userid = userid;
        this.pfgameid = pfgameid;
        this.pfgamename = pfgamename;
        this.platformid = platformid;
        this.channel = channel;
        this.download_url = download_url;
        this.platformname = platformname;
        this.gameId = gameId;
        this.gameType = gameType;
    }

    /**
     * Leaves id and every String null and download_time at 0.
     */
    public SubPackage() {
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPlatformname() {
        return platformname;
    }

    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPfgameid() {
        return pfgameid;
    }

    public void setPfgameid(String pfgameid) {
        this.pfgameid = pfgameid;
    }

    public String getPfgamename() {
        return pfgamename;
    }

    public void setPfgamename(String pfgamename) {
        this.pfgamename = pfgamename;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * May return null; assigning the result to a primitive long throws NullPointerException when
     * the id was never set.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Returns 0 if neither the full constructor nor the setter supplied a value.
     */
    public long getDownload_time() {
        return download_time;
    }

    public void setDownload_time(long download_time) {
        this.download_time = download_time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameType() {
        return this.gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
