package com.dalsalor.guardian.mvp.model.entity;

/**
 * Comment summary of a game: average score out of 10 and comment count.
 */
public class GameCommentResult {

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
     * The summary.
     */
    public static class DataBean {

        /**
         * Out of 10, so 8.5 is 85% of full score; both fields stay 0 when the response leaves them
         * out.
         */
        private double avgscore;
        private int count;

        public double getAvgscore() {
            return avgscore;
        }

        public int getCount() {
            return count;
        }
    }
}
