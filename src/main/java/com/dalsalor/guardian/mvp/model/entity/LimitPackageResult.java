/*
 * Keeps only a status code and message, with no field for the packages themselves.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Response listing limited packages.
 */
public class LimitPackageResult {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
