/*
 * Plain mutable bean for one download or H5 game entry, with a constructor that fills all fifteen
 * fields, an empty constructor that leaves them at Java defaults, and one unchecked getter and
 * setter per field. No field is derived from another, so offset, total and progress agree only if
 * the code setting them keeps them in step.
 */
package com.dalsalor.common.db.entity;

/**
 * One download (or H5 game) row. The id is the FileDownloader id of url + path, or the platform
 * game id for H5 games; isGame is "2" for a sub-package download, "4"/"5" for H5 games.
 */
public class DownloadTask {

    /**
     * Primitive long, so an unset id reads as 0 rather than null, unlike the boxed Long ids of
     * Notice, Platform and SearchRecord.
     */
    private long id;
    private String url;
    private String path;
    private String packageName;
    private String icon;
    private String extra;
    private String gameId;
    private String pfGameId;
    /**
     * Held as a String, so compare codes such as "2" with equals, not ==; null when never set.
     */
    private String isGame;
    private int status;
    /**
     * Offset, total and progress are independent: setting one does not update the others, and no
     * setter checks ranges or signs.
     */
    private long offset;
    private long total;
    private int progress;
    private long createTime;
    private boolean showInstalled;

    /**
     * Parameters follow field order; url and path, and gameId, pfGameId and isGame, are adjacent
     * Strings, so a swapped pair still compiles.
     */
    public DownloadTask(long id, String url, String path, String packageName, String icon, String extra, String gameId, String pfGameId, String isGame, int status, long offset, long total, int progress, long createTime, boolean showInstalled) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.packageName = packageName;
        this.icon = icon;
        this.extra = extra;
        this.gameId = gameId;
        this.pfGameId = pfGameId;
        this.isGame = isGame;
        this.status = status;
        this.offset = offset;
        this.total = total;
        this.progress = progress;
        this.createTime = createTime;
        this.showInstalled = showInstalled;
    }

    /**
     * Leaves every String null, every number 0 and showInstalled false.
     */
    public DownloadTask() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPfGameId() {
        return pfGameId;
    }

    public void setPfGameId(String pfGameId) {
        this.pfGameId = pfGameId;
    }

    public String getIsGame() {
        return isGame;
    }

    public void setIsGame(String isGame) {
        this.isGame = isGame;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Boolean accessor uses the get prefix, matching setShowInstalled, rather than the usual is
     * prefix.
     */
    public boolean getShowInstalled() {
        return showInstalled;
    }

    public void setShowInstalled(boolean showInstalled) {
        this.showInstalled = showInstalled;
    }
}
