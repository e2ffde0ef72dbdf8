/*
 * Carries the game category list inside a code-and-message envelope; each DataBean pairs an id
 * with a display name.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The game categories.
 */
public class CategoryResult {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself, not a copy; it is null when never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One category; id is numeric text.
     */
    public static class DataBean {

        private String id;
        private String category_name;

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
