package com.dalsalor.guardian.mvp.model.entity;

/**
 * The newest notice.
 */
public class NewNotice {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * The notice.
     */
    public static class Data {
    }
}
