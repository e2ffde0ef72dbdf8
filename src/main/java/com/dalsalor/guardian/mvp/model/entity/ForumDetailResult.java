package com.dalsalor.guardian.mvp.model.entity;

/**
 * Detail of a community post.
 */
public class ForumDetailResult {

    private int code;
    private String msg;
    private Detail data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Detail getData() {
        return data;
    }

    /**
     * The post detail.
     */
    public static class Detail {
    }
}
