/*
 * Holds one response page of users the current user follows: a status code, a message and a Result
 * wrapping Follow entries. Each Follow carries the friend's id, nickname, avatar, VIP level and
 * one game name and icon, all stored as text and read through getters only.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of followed users.
 */
public class FollowListResult {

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

        private List<Follow> data;

        public List<Follow> getData() {
            return data;
        }

        /**
         * One followed user.
         */
        public static class Follow {

            /**
             * The friend's id is text here, unlike the int ids in the game entries, so comparing
             * it with a number needs a parse first.
             */
            private String friend_uid;
            private String nickname;
            private String usericon;
            /**
             * The VIP level is text too; turning it into a number, such as "3" into 3 with
             * Integer.parseInt, throws NumberFormatException on empty or non-digit text.
             */
            private String vip_level;
            private String gamename;
            private String gameicon;

            public String getFriend_uid() {
                return friend_uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsericon() {
                return usericon;
            }

            public String getVip_level() {
                return vip_level;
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
