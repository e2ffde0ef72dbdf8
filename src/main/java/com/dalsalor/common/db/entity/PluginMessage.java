/*
 * Plain mutable bean describing a plugin entry, with a constructor for all nine fields, an empty
 * one, and one unchecked getter and setter per field; no field is derived from another.
 */
package com.dalsalor.common.db.entity;

/**
 * An installed plugin: its apk file name and MD5, plugin type and version.
 */
public class PluginMessage {

    /**
     * Primitive long, so a fresh instance reads 0 rather than null.
     */
    private long id;
    private String name;
    private String packageName;
    private String apkName;
    /**
     * Stored as given; nothing here computes the hash or checks it against the file named by
     * apkName.
     */
    private String filemd5;
    private int type;
    /**
     * Defaults to 0 after the no-arg constructor; the setter accepts any int, including negatives.
     */
    private int version;
    private long createTime;
    /**
     * Separate from createTime; neither setter touches the other, so callers update updateTime
     * themselves.
     */
    private long updateTime;

    /**
     * Parameters follow field order; name, packageName, apkName and filemd5 are four adjacent
     * Strings and type and version two adjacent ints, so swapped arguments still compile.
     */
    public PluginMessage(long id, String name, String packageName, String apkName, String filemd5, int type, int version, long createTime, long updateTime) {
        this.id = id;
        this.name = name;
        this.packageName = packageName;
        this.apkName = apkName;
        this.filemd5 = filemd5;
        this.type = type;
        this.version = version;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public PluginMessage() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getFilemd5() {
        return filemd5;
    }

    public void setFilemd5(String filemd5) {
        this.filemd5 = filemd5;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
