package com.dalsalor.guardian.mvp.model.entity;

/**
 * Response to a download push notice.
 */
public class NoticeResult {

    /**
     * The response carries no data, so only code and msg are read.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
