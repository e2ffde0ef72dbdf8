/*
 * Wraps the user's download records for the search page: a status code and message around a
 * DataBean whose download list gives each game's name and icon, all read through getters.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Games the user downloaded, for the search page.
 */
public class SearchGameRecordResult {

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
     * The records.
     */
    public static class DataBean {

        /**
         * Nothing in this class guards against a null list, so callers check it before iterating.
         */
        private List<DownloadBean> download;

        public List<DownloadBean> getDownload() {
            return download;
        }

        /**
         * One downloaded game.
         */
        public static class DownloadBean {

            private String pfgamename;
            private String gameicon;

            public String getPfgamename() {
                return pfgamename;
            }

            public String getGameicon() {
                return gameicon;
            }
        }
    }
}
