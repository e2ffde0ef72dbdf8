/*
 * Wraps the hot records for the search page: code and message around a DataBean holding two lists,
 * recharged games and downloaded games. Both element classes carry the same two fields, game name
 * and icon, but they are distinct types. An item of one list cannot be passed where the other type
 * is expected.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Hot recharge and download records, for the search page.
 */
public class SearchHotRecordResult {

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
     * The two lists.
     */
    public static class DataBean {

        /**
         * Each list is read on its own; nothing here relates an entry of one list to the entry at
         * the same index in the other.
         */
        private List<ChargelistBean> chargelist;
        private List<DownloadBean> download;

        public List<ChargelistBean> getChargelist() {
            return chargelist;
        }

        public List<DownloadBean> getDownload() {
            return download;
        }

        /**
         * One recharged game.
         */
        public static class ChargelistBean {

            private String pfgamename;
            private String gameicon;

            public String getPfgamename() {
                return pfgamename;
            }

            public String getGameicon() {
                return gameicon;
            }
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
