/*
 * Holds one page of hot-comment games in three nested levels: the response status (code and msg),
 * a page wrapper, and the list of games. Nothing here assigns a field, so each keeps its Java
 * default (0 or null) unless filled from outside by reflection, as a JSON reader such as Gson
 * does.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of games with hot comments.
 */
public class HotCommentResult {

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

        /**
         * Null when the reply carries no list; check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One game.
         */
        public static class DataBean {

            private String gamename;
            private String shortdesc;
            private String score;
            private String pictures;

            public String getGamename() {
                return gamename;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public String getScore() {
                return score;
            }

            public String getPictures() {
                return pictures;
            }
        }
    }
}
