/*
 * Holds the newest notice as a status code and message plus one notice with its id, title and
 * content.
 */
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
     * The notice: its id tells one notice from the next.
     */
    public static class Data {
        /**
         * An int, so a missing id reads as 0 and can't be told from a real 0.
         */
        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
