package com.dalsalor.guardian.mvp.model.entity;

/**
 * The game a new community post is linked to by default.
 */
public class FriendDefaultGameResult {

    private int code;
    private String msg;
    /**
     * Null when no default game comes back.
     */
    private DefaultGame data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DefaultGame getData() {
        return data;
    }

    /**
     * The default game.
     */
    public static class DefaultGame {

        /**
         * Stays 0 when never set, which cannot be told apart from a game id of 0.
         */
        private int gameid;
        private String gamename;

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }
    }
}
