package com.dalsalor.guardian.mvp.model.entity;

/**
 * Response to a sub-package request; data is the download URL.
 */
public class SubPackageResult {

    private int code;
    private String msg;
    /**
     * A plain URL string rather than a nested object like the other responses.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
