/*
 * Models one page of the games shown under a home plate, nested as response status, page wrapper
 * and game list. Each game carries display data (names, icon and images, description, type, tags),
 * download or play data (device, url, size) and server-opening data. It also holds price data: a
 * pay flag, a discount switch, an activity status, and the first discount and rebate. Fields are
 * only read through getters and stay at their Java defaults when not filled.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the games of a home plate.
 */
public class MoreGameResult {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One game. device 4 marks a game played directly, without a download; isfirst "1" marks a
         * first launch; discounts and rebates are numeric text.
         */
        public static class DataBean {

            /**
             * An int, unlike the text ids of other entities, so a missing value reads as 0 rather
             * than null.
             */
            private int classifygameid;
            private String gamename;
            private String gameicon;
            private String img;
            private String pictures;
            private String url;
            private String desc;
            private String type;
            private String size;
            private String servername;
            private String opentime;
            /**
             * Compare as text, e.g. "1".equals(getIsfirst()), which also gives false when the
             * field is null.
             */
            private String isfirst;
            /**
             * Defaults to 0 when missing, so an absent device never equals 4.
             */
            private int device;
            /**
             * The int flags ispay, show_discount and activity_status read 0 when missing, the same
             * as an explicit 0.
             */
            private int ispay;
            private int show_discount;
            private int activity_status;
            /**
             * The spelling frist_discount must stay: the getter and any binding by field name use
             * this exact name. Parse before comparing, since as strings "9.5" sorts above "10".
             */
            private String frist_discount;
            private String firstrebate;
            /**
             * Null when the game has no tags.
             */
            private List<String> taglist;

            public int getClassifygameid() {
                return classifygameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getImg() {
                return img;
            }

            public String getPictures() {
                return pictures;
            }

            public String getUrl() {
                return url;
            }

            public String getDesc() {
                return desc;
            }

            public String getType() {
                return type;
            }

            public String getSize() {
                return size;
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

            public int getActivity_status() {
                return activity_status;
            }

            public String getFrist_discount() {
                return frist_discount;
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
