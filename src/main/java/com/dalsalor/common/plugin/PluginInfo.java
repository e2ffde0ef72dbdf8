/*
 * Plain mutable record of one plugin: its id, display name, APK file name, version, package name,
 * type and file MD5. It has no checks or logic, so int fields stay 0 and string fields stay null
 * until their setter is called.
 */
package com.dalsalor.common.plugin;

/**
 * One plugin entry, from assets/PluginConfig.xml (PluginParser) or from the plugin table.
 */
public class PluginInfo {
    private int id;
    private String name;
    private String apkname;
    private int version;
    private String packageName;
    private int type;
    /**
     * Compare with care: FileUtils.getFileMD5ToString yields 32 upper-case hex digits, so a stored
     * lower-case MD5 must be upper-cased before it can match.
     */
    private String filemd5;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApkname() {
        return apkname;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilemd5() {
        return filemd5;
    }

    public void setFilemd5(String filemd5) {
        this.filemd5 = filemd5;
    }
}
