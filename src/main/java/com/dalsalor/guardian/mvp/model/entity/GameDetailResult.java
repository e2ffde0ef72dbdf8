/*
 * Holds the response for one game's detail: a status code, a message and a GameMessage with name,
 * icon, category, version, file size, description, discount text, tags and a follow flag. The
 * getters return the stored values unchanged; size and discount stay as text and need a parse for
 * any numeric use.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Detail of a game.
 */
public class GameDetailResult {

    private int code;
    private String msg;
    private GameMessage data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GameMessage getData() {
        return data;
    }

    /**
     * The game detail, as GameInfoActivity shows it. isfollow is 1 when the user follows the game.
     */
    public static class GameMessage {

        private String gamename;
        private String gameicon;
        private String categoryname;
        private String version;
        private String file_size;
        private String gamedesc;
        private String discount;
        private List<String> taglist;
        /**
         * An int here, unlike the "0"/"1" text flags in ForumDetailResult, so the test is
         * getIsfollow() == 1 rather than a string comparison.
         */
        private int isfollow;

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getVersion() {
            return version;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getGamedesc() {
            return gamedesc;
        }

        public String getDiscount() {
            return discount;
        }

        public List<String> getTaglist() {
            return taglist;
        }

        public int getIsfollow() {
            return isfollow;
        }
    }
}
