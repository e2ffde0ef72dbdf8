/*
 * Wraps one page of comment messages in three levels: the response code and msg, a page wrapper,
 * and the comments. Each comment carries the game it concerns, its text, images and counts, and
 * its nested replies. Fields are only read through getters, so unset ones stay null or 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of comment messages.
 */
public class MessageResult {

    private int code;
    private String msg;
    private MessageData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MessageData getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class MessageData {

        /**
         * Null if the page carries no list.
         */
        private List<Message> data;

        public List<Message> getData() {
            return data;
        }

        /**
         * One comment with its replies; status holds labels such as "原创" or "精华".
         */
        public static class Message {

            private String gamename;
            private String gameicon;
            private String status;
            private String content;
            /**
             * Kept as text exactly as received; parse it before any date arithmetic.
             */
            private String create_time;
            /**
             * thumbs and review are text rather than numbers, so a count needs parsing before any
             * arithmetic.
             */
            private String thumbs;
            private String review;
            /**
             * Either list may be null when absent; check before looping.
             */
            private List<String> imglist;
            private List<SonComment> son;

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getThumbs() {
                return thumbs;
            }

            public String getReview() {
                return review;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public List<SonComment> getSon() {
                return son;
            }
        }
    }
}
