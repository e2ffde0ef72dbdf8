package com.dalsalor.guardian.mvp.model.entity;

/**
 * Response to a game account request.
 */
public class GameAccountResult {

    /**
     * Only code and msg are kept; the outcome is read from these two.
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
