package com.dalsalor.guardian.mvp.model.entity;

/**
 * VIP detail of a game.
 */
public class GetVipResult {

    private int code;
    private String msg;
    /**
     * Null when the response carries no detail.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The VIP detail.
     */
    public static class DataBean {
    }
}
