/*
 * Holds the home page layout: a status code, a message and the plates as a list in order. Each
 * DataBean names a plate by key and name, gives its style and carries its games either in list or,
 * for a two-part plate, in list2, together with a Recommend advert. ListBean is one game entry
 * with display text, numbers kept as text and discount flags; Recommend holds the advert's image
 * and action fields, all as text. The getters return the stored values unchanged.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The plates of the home page.
 */
public class HomeDataResult {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One plate: its key (such as "popularnew" or "monthbest"), name, style and games. list2 holds
     * the two lists of a two-part plate (month and year best).
     */
    public static class DataBean {

        private String platekey;
        private String platename;
        /**
         * A second key and name held separately from platekey and platename, so one plate can
         * carry two keys and two names at once.
         */
        private String platekey2;
        private String platename2;
        private String style;
        private List<ListBean> list;
        /**
         * A list of lists: list2.get(0) and list2.get(1) are the two parts, each a List<ListBean>
         * of its own, and get(1) throws IndexOutOfBoundsException if fewer than two lists came
         * back. list and list2 are separate fields, so a reader takes the one that fits the plate.
         */
        private List<List<ListBean>> list2;
        private Recommend recommend;

        public String getPlatekey() {
            return platekey;
        }

        public String getPlatename() {
            return platename;
        }

        public String getPlatekey2() {
            return platekey2;
        }

        public String getPlatename2() {
            return platename2;
        }

        public String getStyle() {
            return style;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<List<ListBean>> getList2() {
            return list2;
        }

        public Recommend getRecommend() {
            return recommend;
        }

        /**
         * One game on a plate. Discounts and rebates are numeric text such as "0.65" and "0.050";
         * ispay 1 and show_discount 1 turn the discount on.
         */
        public static class ListBean {

            /**
             * An int here but text in Recommend.classifygameid, so passing an id from one to the
             * other needs String.valueOf or Integer.parseInt.
             */
            private int classifygameid;
            private String gamename;
            private String gameicon;
            private String img;
            private String pictures;
            private String url;
            private String admin_desc;
            private String size;
            private String type;
            /**
             * The score is text; "8.5" becomes 8.5 with Double.parseDouble before any numeric
             * comparison.
             */
            private String score;
            private String downloadnum;
            private String opentime;
            /**
             * Each game carries a platekey of its own, beside the plate's key on DataBean.
             */
            private String platekey;
            /**
             * Both flags are ints, so the test reads getIspay() == 1 && getShow_discount() == 1,
             * and either one at 0 leaves the discount off.
             */
            private int ispay;
            private int show_discount;
            /**
             * Text like "0.65" gives 0.65 with Double.parseDouble; a firstrebate of "0.050" gives
             * 0.05, so formatting the double back drops the trailing zero.
             */
            private String frist_discount;
            private String firstrebate;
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

            public String getAdmin_desc() {
                return admin_desc;
            }

            public String getSize() {
                return size;
            }

            public String getType() {
                return type;
            }

            public String getScore() {
                return score;
            }

            public String getDownloadnum() {
                return downloadnum;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getPlatekey() {
                return platekey;
            }

            public int getIspay() {
                return ispay;
            }

            public int getShow_discount() {
                return show_discount;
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

        /**
         * The advert under a plate; its fields are passed on as an advert action.
         */
        public static class Recommend {

            /**
             * Every field of Recommend is text, ids included, so numeric use of a value such as a
             * classifygameid of "12" needs Integer.parseInt first.
             */
            private String img;
            private String url;
            private String type;
            private String link_id;
            private String content;
            private String key;
            private String opentime;
            private String platformid;
            private String categoryid;
            private String classifygameid;
            private String gamename;
            private String style;
            private String name;
            private String frienduid;
            private String arttype;

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }

            public String getLink_id() {
                return link_id;
            }

            public String getContent() {
                return content;
            }

            public String getKey() {
                return key;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getPlatformid() {
                return platformid;
            }

            public String getCategoryid() {
                return categoryid;
            }

            public String getClassifygameid() {
                return classifygameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getStyle() {
                return style;
            }

            public String getName() {
                return name;
            }

            public String getFrienduid() {
                return frienduid;
            }

            public String getArttype() {
                return arttype;
            }
        }
    }
}
