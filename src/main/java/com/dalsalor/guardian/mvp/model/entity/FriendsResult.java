/*
 * Holds one response page of the community post feed: a status code, a message and a DataBeanX
 * with the overall post count and the posts of this page. Each DataBean carries author, content,
 * images, time, counters, viewer flags, reward, game fields and two nested lists, liker avatars
 * and reply_array. Only the like count, the like flag and the liker avatar list have setters, so
 * those are the parts a caller can change on a loaded post; every other field keeps what it was
 * filled with.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of community posts.
 */
public class FriendsResult {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The page and the total number of posts.
     */
    public static class DataBeanX {

        /**
         * Counts all posts, not just this page: with total 42 and 40 posts already held, 2 remain
         * to be fetched.
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One post. create_time is in seconds; type is the author's role (3 for an ordinary user);
         * article_type "0" is a plain post, "3" a strategy and any other value a question whose
         * reward is money (numeric text).
         */
        public static class DataBean {

            private int id;
            private String appuserid;
            private String nickname;
            private String user_icon;
            private String vip_level;
            private int type;
            private String article_type;
            private String content;
            private String source;
            private List<String> imglist;
            private long create_time;
            /**
             * Text here, while ForumDetailResult.Detail holds review as an int, so arithmetic on
             * it needs a parse such as Integer.parseInt.
             */
            private String review;
            private int thumbs;
            private String isThumds;
            private String isfollow;
            private String isaccept;
            private String status;
            /**
             * Numeric text per the class note, so a reward of "20" reads as 20 after
             * Integer.parseInt, and empty text throws NumberFormatException.
             */
            private String money;
            private String gamename;
            private String gameicon;
            /**
             * Starts null until filled or set; setThumbsDataUsericon replaces the whole list
             * reference rather than editing the list it held.
             */
            private List<UserIcon> thumbsDataUsericon;
            /**
             * Holds ReplyArray items and, unlike the liker list, has no setter.
             */
            private List<ReplyArray> reply_array;

            public int getId() {
                return id;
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

            public int getType() {
                return type;
            }

            public String getArticle_type() {
                return article_type;
            }

            public String getContent() {
                return content;
            }

            public String getSource() {
                return source;
            }

            public List<String> getImglist() {
                return imglist;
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

            /**
             * Setting the count changes only this field; isThumds and the avatar list have their
             * own setters and stay as they were unless set too, so moving thumbs from 4 to 5
             * leaves isThumds untouched.
             */
            public void setThumbs(int thumbs) {
                this.thumbs = thumbs;
            }

            public String getIsThumds() {
                return isThumds;
            }

            public void setIsThumds(String isThumds) {
                this.isThumds = isThumds;
            }

            public String getIsfollow() {
                return isfollow;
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

            public List<UserIcon> getThumbsDataUsericon() {
                return thumbsDataUsericon;
            }

            public void setThumbsDataUsericon(List<UserIcon> thumbsDataUsericon) {
                this.thumbsDataUsericon = thumbsDataUsericon;
            }

            public List<ReplyArray> getReply_array() {
                return reply_array;
            }

            /**
             * Avatar of a user who liked the post.
             */
            public static class UserIcon {

                /**
                 * The only field, with both a getter and a setter, so an avatar entry can be built
                 * and filled locally.
                 */
                private String icon;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }
        }
    }
}
