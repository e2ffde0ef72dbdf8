/*
 * Wraps one page of game search results: code and message around DataBeanX, whose list holds one
 * GameInfo per game. GameInfo mixes text flags, which are compared as strings, with int flags
 * (device, ispay, show_discount). It carries the fields for several layouts at once: plain game
 * data, server opening data, priced goods, BT button visibility and discount or rebate figures.
 * Every value is read through a getter, and nothing is set after the response is read.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of game search results.
 */
public class SearchGameResult {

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
     * The page.
     */
    public static class DataBeanX {

        private List<GameInfo> data;

        public List<GameInfo> getData() {
            return data;
        }

        /**
         * One game. type "2" carries server opening data; goodstype "1" is priced in money, "2" a
         * hot comment; show_bt "0" hides the BT button; discounts and rebates are numeric text.
         */
        public static class GameInfo {

            private String gameid;
            private String gamename;
            private String gameicon;
            private String categoryname;
            private String version;
            private String file_size;
            /**
             * Compared as text, so a check uses the string "2", not the number 2; servername and
             * opentime go with that type.
             */
            private String type;
            private String goodstype;
            private String servername;
            private String opentime;
            private String isfirst;
            private String show_bt;
            private int device;
            private int ispay;
            /**
             * These are ints, unlike the string flags above, so they compare as numbers; discount
             * and firstrebate beside them are numeric text and need a parse before any arithmetic,
             * e.g. "0.5" to 0.5.
             */
            private int show_discount;
            private String discount;
            private String firstrebate;
            private String money;
            /**
             * The getter hands out this list itself, so a change a caller makes to it is seen by
             * every holder of this GameInfo.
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

            public String getCategoryname() {
                return categoryname;
            }

            public String getVersion() {
                return version;
            }

            public String getFile_size() {
                return file_size;
            }

            public String getType() {
                return type;
            }

            public String getGoodstype() {
                return goodstype;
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

            public String getShow_bt() {
                return show_bt;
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

            public String getMoney() {
                return money;
            }

            public List<String> getTaglist() {
                return taglist;
            }
        }
    }
}
