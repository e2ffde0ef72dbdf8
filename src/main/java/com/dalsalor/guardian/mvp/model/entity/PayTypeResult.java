package com.dalsalor.guardian.mvp.model.entity;

/**
 * The pay types offered.
 */
public class PayTypeResult {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
