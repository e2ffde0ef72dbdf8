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

        private List<BannerBean> banner;
        private List<LinkimgBean> linkimg;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<LinkimgBean> getLinkimg() {
            return linkimg;
        }

        /**
         * One banner.
         */
        public static class BannerBean {
        }

        /**
         * One link image.
         */
        public static class LinkimgBean {
        }
    }
}
