/*
 * Carries one page of the user's posts and replies: a response status, a page wrapper and a list
 * of entries. Each entry is a post or, with type 3, a reply tied to its post through forum_id.
 * Alongside the text and images it holds author data (id, nickname, icon, VIP level, role), counts
 * and "0"/"1" flags, and a money amount. It also lists the avatars of users who liked it and a
 * list of replies. Unset fields stay null or 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's own posts and replies.
 */
public class MyFriendContentResult {

    private int code;
    private String msg;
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
     * The page.
     */
    public static class Result {

        private List<Forum> data;

        public List<Forum> getData() {
            return data;
        }

        /**
         * One post, or a reply when type is 3 (then forum_id is the post). ptype is the author's
         * role; create_time is in seconds; the flags are "0"/"1" text; rimglist holds the images
         * of the reply.
         */
        public static class Forum {

            /**
             * Identifies this entry itself, apart from forum_id.
             */
            private int id;
            private int forum_id;
            private int type;
            /**
             * An int role code, 0 when absent, so a missing role can't be told from an explicit 0.
             */
            private int ptype;
            private String appuserid;
            private String nickname;
            private String user_icon;
            /**
             * Text, not a number; parse it before comparing levels.
             */
            private String vip_level;
            private String article_type;
            private String content;
            private String reply_con;
            private List<String> imglist;
            private List<String> rimglist;
            /**
             * Seconds, so multiply by 1000 before passing it to millisecond APIs such as
             * java.util.Date: a value of 60 becomes 60000 ms.
             */
            private long create_time;
            private String review;
            /**
             * thumbs is an int count while isThumds is text, so the two are read differently.
             */
            private int thumbs;
            /**
             * Keep the spelling isThumds, since the getter and any binding by field name use it.
             * Compare as "1".equals(...) so that a null value reads as false.
             */
            private String isThumds;
            /**
             * isaccept and status are also "0"/"1" text; null when absent, which equals neither.
             */
            private String isaccept;
            private String status;
            /**
             * The amount as text; parse it before arithmetic.
             */
            private String money;
            private String gamename;
            private String gameicon;
            /**
             * May be null or empty; each element keeps only one icon string.
             */
            private List<ThumbIcon> thumbsDataUsericon;
            /**
             * Null when the entry has no replies.
             */
            private List<ReplyArray> reply_array;

            public int getId() {
                return id;
            }

            public int getForum_id() {
                return forum_id;
            }

            public int getType() {
                return type;
            }

            public int getPtype() {
                return ptype;
            }

            public String getAppuserid() {
                return appuserid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUser_icon() {
                return user_icon;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getArticle_type() {
                return article_type;
            }

            public String getContent() {
                return content;
            }

            public String getReply_con() {
                return reply_con;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public List<String> getRimglist() {
                return rimglist;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getReview() {
                return review;
            }

            public int getThumbs() {
                return thumbs;
            }

            public String getIsThumds() {
                return isThumds;
            }

            public String getIsaccept() {
                return isaccept;
            }

            public String getStatus() {
                return status;
            }

            public String getMoney() {
                return money;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public List<ThumbIcon> getThumbsDataUsericon() {
                return thumbsDataUsericon;
            }

            public List<ReplyArray> getReply_array() {
                return reply_array;
            }

            /**
             * Avatar of a user who liked the post.
             */
            public static class ThumbIcon {

                private String icon;

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
