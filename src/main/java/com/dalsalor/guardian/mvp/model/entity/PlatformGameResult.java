/*
 * Models one page of a platform's games: a response status, a page wrapper and the games. Each
 * game carries its id, name, icon, file size, type, server opening, device and first-launch flags,
 * and its pay, discount and rebate data. Unlike the home-plate games in MoreGameResult, it keeps a
 * text gameid and a single discount field.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the games of a platform.
 */
public class PlatformGameResult {

    private int code;
    private String msg;
    private PlatformData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PlatformData getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class PlatformData {

        private List<GameMessage> data;

        public List<GameMessage> getData() {
            return data;
        }

        /**
         * One game. device 4 marks a game played directly, without a download; isfirst "1" marks a
         * first launch; discounts and rebates are numeric text.
         */
        public static class GameMessage {

            /**
             * A text id, so compare with equals; numeric use needs parsing.
             */
            private String gameid;
            private String gamename;
            private String gameicon;
            private String file_size;
            private String type;
            private String servername;
            private String opentime;
            /**
             * "1".equals(getIsfirst()) tests for a first launch and is false for null.
             */
            private String isfirst;
            /**
             * A missing device reads as 0, never 4.
             */
            private int device;
            private int ispay;
            /**
             * An int switch, 0 when absent, the same as an explicit 0.
             */
            private int show_discount;
            /**
             * Numeric text: parse before comparing, since "8" sorts above "10" as a string.
             */
            private String discount;
            private String firstrebate;
            /**
             * Null when the game has no tags.
             */
            private List<String> taglist;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getFile_size() {
                return file_size;
            }

            public String getType() {
                return type;
            }

            public String getServername() {
                return servername;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getIsfirst() {
                return isfirst;
            }

            public int getDevice() {
                return device;
            }

            public int getIspay() {
                return ispay;
            }

            public int getShow_discount() {
                return show_discount;
            }

            public String getDiscount() {
                return discount;
            }

            public String getFirstrebate() {
                return firstrebate;
            }

            public List<String> getTaglist() {
                return taglist;
            }
        }
    }
}
