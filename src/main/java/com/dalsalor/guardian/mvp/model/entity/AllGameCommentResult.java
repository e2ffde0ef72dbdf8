/*
 * Holds one page of game comments inside a response envelope: code and msg sit beside a Result,
 * which pairs the comment list with the number of the last page. Every field is private and read
 * through a getter, and thumb_status alone also has a setter.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of game comments.
 */
public class AllGameCommentResult {

    private int code;
    private String msg;
    /**
     * Stays null until set, and getData passes it through without a check, so callers test it
     * before reading the page.
     */
    private Result data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getData() {
        return data;
    }

    /**
     * A page: the comments and the number of the last page.
     */
    public static class Result {

        private List<Comment> data;
        /**
         * An int, so it reads 0 when never set.
         */
        private int last_page;

        /**
         * Returns the held list itself, not a copy, so a caller's changes to it show in this
         * object; it is null when never set.
         */
        public List<Comment> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * One comment. thumb_status is 1 when the current user liked it and 2 when not; status
         * holds labels such as "精华" or "原创".
         */
        public static class Comment {

            private String id;
            private String parentid;
            private String appuserid;
            private String nickname;
            private String icon;
            private String vip_name;
            private String content;
            private String create_time;
            /**
             * May be null when never set, and getImglist passes that null through.
             */
            private List<String> imglist;
            private String review;
            private String thumbs;
            /**
             * Kept as an int while thumbs is text; it reads 0 when never set, which is neither of
             * the two values in the class note.
             */
            private int thumb_status;
            private String status;

            public String getId() {
                return id;
            }

            public String getParentid() {
                return parentid;
            }

            public String getAppuserid() {
                return appuserid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getIcon() {
                return icon;
            }

            public String getVip_name() {
                return vip_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public String getReview() {
                return review;
            }

            public String getThumbs() {
                return thumbs;
            }

            public int getThumb_status() {
                return thumb_status;
            }

            /**
             * The file's only setter, so a caller can flip the like state in place, for example
             * from 2 to 1, without building a new comment; thumbs is not changed with it.
             */
            public void setThumb_status(int thumb_status) {
                this.thumb_status = thumb_status;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
