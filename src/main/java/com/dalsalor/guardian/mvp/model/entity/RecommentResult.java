/*
 * Models one page of recommended entries plus the total page count, under the usual code and msg.
 * By goodstype, each entry is a game, a hot comment or goods priced in money. Each carries an id,
 * name, icon and pictures, a short description, a price, pay and discount data, tags and a
 * platform id.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of recommended games and goods.
 */
public class RecommentResult {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * The page and the number of pages.
     */
    public static class Data {

        /**
         * The total number of pages: with pageTotal 3, pages 1 and 2 have a next page and page 3
         * does not. A missing value reads as 0.
         */
        private int pageTotal;
        private List<Game> data;

        public int getPageTotal() {
            return pageTotal;
        }

        public List<Game> getData() {
            return data;
        }

        /**
         * One entry. type "2" carries tags; goodstype "1" is priced in money, "2" a hot comment,
         * "3" a game.
         */
        public static class Game {

            /**
             * An int id, 0 when absent.
             */
            private int classifygameid;
            /**
             * type and goodstype are text, so compare with "2".equals(...), which is false for
             * null.
             */
            private String type;
            private String goodstype;
            private String gamename;
            private String gameicon;
            private String pictures;
            private String shortdesc;
            /**
             * The price as text; parse it before arithmetic.
             */
            private String money;
            private int ispay;
            private int show_discount;
            /**
             * Numeric text, as is firstrebate; parse before comparing.
             */
            private String discount;
            private String firstrebate;
            /**
             * Null for entries without tags.
             */
            private List<String> taglist;
            /** The platform the game is recharged on. */
            private String platformid;

            public int getClassifygameid() {
                return classifygameid;
            }

            public String getPlatformid() {
                return platformid;
            }

            public String getType() {
                return type;
            }

            public String getGoodstype() {
                return goodstype;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getPictures() {
                return pictures;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public String getMoney() {
                return money;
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
