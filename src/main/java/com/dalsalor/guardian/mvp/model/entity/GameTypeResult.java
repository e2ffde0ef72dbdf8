/*
 * Holds the list of game types as a status code, a message and Category entries pairing an int id
 * with a category name; data is the list itself, with no page wrapper around it.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Game types offered as community filters.
 */
public class GameTypeResult {

    private int code;
    private String msg;
    private List<Category> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Category> getData() {
        return data;
    }

    /**
     * One game type.
     */
    public static class Category {

        private int id;
        private String category_name;

        public int getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
