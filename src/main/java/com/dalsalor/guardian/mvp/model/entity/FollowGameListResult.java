/*
 * Holds one response page of games the user follows: a status code and message, then a Result
 * wrapping the list of GameMessage entries, each with an int id, a name and an icon. The fields
 * are private and have getters only, so nothing in these classes changes them.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of followed games.
 */
public class FollowGameListResult {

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

        /**
         * The list sits one level below data, so a caller reaches it through getData().getData(),
         * and either step returns null when its value was never filled.
         */
        private List<GameMessage> data;

        public List<GameMessage> getData() {
            return data;
        }

        /**
         * One followed game.
         */
        public static class GameMessage {

            private int classifygameid;
            private String gamename;
            private String gameicon;

            public int getClassifygameid() {
                return classifygameid;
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
