/*
 * Holds the top of the home page: a status code, a message and a DataBean with two lists, banners
 * and link images. BannerBean holds an image plus the text fields of the advert it opens;
 * LinkimgBean extends it without adding anything, so entries of both lists carry the same fields
 * and getters.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Banners and link images at the top of the home page.
 */
public class HomeHeaderResult {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The banners and link images.
     */
    public static class DataBean {

        /**
         * The two lists are separate fields even though their element types share every field, so
         * each one can be null or empty on its own.
         */
        private List<BannerBean> banner;
        private List<LinkimgBean> linkimg;

        public List<BannerBean> getBanner() {
            return banner;
        }

        /**
         * A List<LinkimgBean> is not a List<BannerBean> in Java generics, so code written once for
         * both lists must take List<? extends BannerBean>.
         */
        public List<LinkimgBean> getLinkimg() {
            return linkimg;
        }

        /**
         * One banner: its image and the advert it opens (AdvertManager fields).
         */
        public static class BannerBean {
            /**
             * All sixteen fields are text, ids and opentime included, so numeric use needs a
             * parse, for example a classifygameid of "12" to 12.
             */
            private String img;
            private String type;
            private String url;
            private String link_id;
            private String key;
            private String name;
            private String style;
            private String classifygameid;
            private String gamename;
            /**
             * Recommend in HomeDataResult has the other fifteen fields under the same names but no
             * gameicon.
             */
            private String gameicon;
            private String platformid;
            private String categoryid;
            private String opentime;
            private String content;
            private String arttype;
            private String frienduid;

            public String getImg() {
                return img;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getLink_id() {
                return link_id;
            }

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public String getStyle() {
                return style;
            }

            public String getClassifygameid() {
                return classifygameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getPlatformid() {
                return platformid;
            }

            public String getCategoryid() {
                return categoryid;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getContent() {
                return content;
            }

            public String getArttype() {
                return arttype;
            }

            public String getFrienduid() {
                return frienduid;
            }
        }

        /**
         * One link image: the same image and advert fields as a banner.
         */
        public static class LinkimgBean extends BannerBean {
        }
    }
}
