/*
 * Holds one page of the user's claimed gifts: a status, a page wrapper under dataPage, and one
 * entry per gift with its game, gift name, code and end time.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's claimed gifts.
 */
public class MyGiftResult {

    private int code;
    /**
     * These are named message and dataPage, unlike the msg and data of the other responses, so
     * these names are what a binding by field name matches.
     */
    private String message;
    private DataPageBean dataPage;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataPageBean getDataPage() {
        return dataPage;
    }

    /**
     * The page.
     */
    public static class DataPageBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One claimed gift; endTime is in seconds.
         */
        public static class ResultBean {

            private String gamename;
            private String gameicon;
            private String giftname;
            /**
             * A string, apart from the int status code of the outer response.
             */
            private String code;
            /**
             * Seconds: 86400 is one day after the epoch; multiply by 1000 for millisecond APIs.
             */
            private long endTime;

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGiftname() {
                return giftname;
            }

            public String getCode() {
                return code;
            }

            public long getEndTime() {
                return endTime;
            }
        }
    }
}
