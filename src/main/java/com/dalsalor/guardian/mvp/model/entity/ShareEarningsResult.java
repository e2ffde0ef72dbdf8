/*
 * Wraps the share earnings totals: code and message around a DataBean with the all-time, today and
 * yesterday figures.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Share earnings totals, as display text.
 */
public class ShareEarningsResult {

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
     * All, today and yesterday.
     */
    public static class DataBean {

        /**
         * Text rather than numbers, so these can go straight onto a label but need a parse for any
         * math.
         */
        private String all;
        private String today;
        private String yesterday;

        public String getAll() {
            return all;
        }

        public String getToday() {
            return today;
        }

        public String getYesterday() {
            return yesterday;
        }
    }
}
