/*
 * Holds the response for one community post: a status code, a message and a Detail with the post's
 * author, text, time, counters, viewer flags, reward and images. The flags are text, so a test
 * against them is a string comparison such as "1".equals(getIsaccept()), and the getters return
 * the stored values unchanged.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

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
     * The post detail. create_time is in seconds; article_type "0" is a plain post, any other
     * value a question; isaccept "0" open, "1" solved, "2" closed; the flags are "0"/"1" text and
     * isfollow is "" for the viewer's own post.
     */
    public static class Detail {

        private int id;
        private String appuserid;
        private String nickname;
        private String article_type;
        private String content;
        /**
         * Seconds, while java.util.Date expects milliseconds: a value of 90 becomes 90000 ms after
         * multiplying by 1000L. Stored as a long, so that product stays in long arithmetic and
         * does not wrap as an int product would past 2147483 seconds.
         */
        private long create_time;
        /**
         * The reply count is an int here, while FriendsResult.DataBean keeps its review as text.
         */
        private int review;
        private int thumbs;
        private String isThumds;
        /**
         * On the viewer's own post this is "", so both "1".equals(isfollow) and
         * "0".equals(isfollow) are false there; only a check for empty text tells the own post
         * apart from an unfollowed author.
         */
        private String isfollow;
        private String isaccept;
        /**
         * The reward stays as text and needs a parse before any arithmetic, for example "20" to
         * 20.
         */
        private String money;
        private String gamename;
        private List<String> imglist;

        public int getId() {
            return id;
        }

        public String getAppuserid() {
            return appuserid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getArticle_type() {
            return article_type;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getReview() {
            return review;
        }

        public int getThumbs() {
            return thumbs;
        }

        public String getIsThumds() {
            return isThumds;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getIsaccept() {
            return isaccept;
        }

        public String getMoney() {
            return money;
        }

        public String getGamename() {
            return gamename;
        }

        public List<String> getImglist() {
            return imglist;
        }
    }
}
