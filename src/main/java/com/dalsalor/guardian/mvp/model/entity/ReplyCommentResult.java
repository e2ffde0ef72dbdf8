/*
 * Holds a reply-page response: a status code and message wrap a Result, which pairs the comment
 * being answered with a ChildResult page of replies and the number of the last page. The answered
 * comment uses AllGameCommentResult's comment type, while each reply uses the nested Comment class
 * here. Every field is private and read through getters. The one setter is on a reply's
 * thumb_status, so like state is the only value code can change after the response is read.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of replies to a comment.
 */
public class ReplyCommentResult {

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
     * The comment answered and its replies.
     */
    public static class Result {

        /**
         * Typed from another result class, so any change to that class's comment fields also
         * changes what this parent comment carries.
         */
        private AllGameCommentResult.Result.Comment comment;
        private ChildResult child;

        public AllGameCommentResult.Result.Comment getComment() {
            return comment;
        }

        public ChildResult getChild() {
            return child;
        }

        /**
         * The page and the number of the last page.
         */
        public static class ChildResult {

            private List<Comment> data;
            /**
             * Marks the end of the paging: with last_page 3, pages 1 to 3 exist, and a request for
             * page 3 fetches the final one.
             */
            private int last_page;

            public List<Comment> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }

            /**
             * One reply. thumb_status is 1 when the current user liked it and 2 when not.
             */
            public static class Comment {

                private String id;
                private String appuserid;
                private String nickname;
                private String icon;
                private String vip_name;
                private String content;
                private String create_time;
                private String thumbs;
                private int thumb_status;
                private String status;

                public String getId() {
                    return id;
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

                public String getThumbs() {
                    return thumbs;
                }

                public int getThumb_status() {
                    return thumb_status;
                }

                /**
                 * Lets a list flip a reply between 1 (liked) and 2 (not liked) without a reload;
                 * thumbs, held as text, is left unchanged by this call.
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
}
