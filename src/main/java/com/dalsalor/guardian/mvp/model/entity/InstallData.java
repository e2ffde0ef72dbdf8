/*
 * Pairs a file path with a flag that the caller fixes at construction, and both stay changeable
 * through setters.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class InstallData {

    private String path;
    private boolean isQueryDb;  //是否需要查询库

    /**
     * Stores both values as given; the path is neither checked nor normalized, and null is
     * accepted.
     */
    public InstallData(String path, boolean isQueryDb) {
        this.path = path;
        this.isQueryDb = isQueryDb;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isQueryDb() {
        return isQueryDb;
    }

    public void setQueryDb(boolean queryDb) {
        isQueryDb = queryDb;
    }
}
