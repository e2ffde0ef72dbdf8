package com.dalsalor.guardian.mvp.model.entity;

/**
 * Common response: a code (0 is success), a message, and a text payload.
 */
public class BaseResult {

    private int code;
    private String msg;
    /**
     * The payload is plain text. Any structure in it is parsed by the caller.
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
