package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The user's awards (red packets).
 */
public class UserAwardResult {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One award.
     */
    public static class DataBean {
    }
}
