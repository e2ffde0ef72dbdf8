/*
 * Holds one response page of replies to a community post: a status code, a message and a Data with
 * the overall reply count and the replies on this page. Each Comment carries the author, text,
 * images, time, like count and viewer flags, plus article type and game fields. total counts all
 * replies, so it can be larger than the size of this page's list.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of replies under a community post.
 */
public class FriendsReplyListResult {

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
     * The page and the total number of replies.
     */
    public static class Data {

        /**
         * Comparing total with the replies loaded so far shows whether more remain: with total 25
         * and 20 comments held, 5 are still unfetched.
         */
        private int total;
        private List<Comment> data;

        public int getTotal() {
            return total;
        }

        public List<Comment> getData() {
            return data;
        }

        /**
         * One reply. create_time is in seconds; type is the author's role (3 for an ordinary
         * user); the flags isThumbs, isfollow and isaccept are "0"/"1" text.
         */
        public static class Comment {

            private int id;
            private String appuserid;
            private String username;
            private String user_icon;
            private String vip_level;
            /**
             * An int, unlike the text flags beside it, so a role test is a plain comparison such
             * as getType() == 3.
             */
            private int type;
            private String reply_con;
            private List<String> imglist;
            /**
             * Multiply by 1000L before handing this to java.util.Date, which counts milliseconds:
             * 60 seconds becomes 60000.
             */
            private long create_time;
            private int thumbs;
            /**
             * Spelled isThumbs here, with getter getIsThumbs, while the post types use isThumds
             * and getIsThumds, so code reading both kinds must call the matching getter.
             */
            private String isThumbs;
            private String isfollow;
            private String isaccept;
            private String article_type;
            private String gamename;
            private String gameicon;

            public int getId() {
                return id;
            }

            public String getAppuserid() {
                return appuserid;
            }

            public String getUsername() {
                return username;
            }

            public String getUser_icon() {
                return user_icon;
            }

            public String getVip_level() {
                return vip_level;
            }

            public int getType() {
                return type;
            }

            public String getReply_con() {
                return reply_con;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getThumbs() {
                return thumbs;
            }

            public String getIsThumbs() {
                return isThumbs;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public String getIsaccept() {
                return isaccept;
            }

            public String getArticle_type() {
                return article_type;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }
        }
    }
}
