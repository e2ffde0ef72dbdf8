/*
 * Wraps the share commission rates: code and message around a DataBean with the first-pay,
 * refill-pay and comment rates as floats.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Share commission rates, in percent.
 */
public class ShareProfitResult {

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
     * The three rates.
     */
    public static class DataBean {

        /**
         * Percent values, so 5 means five percent: a payment of 200 at rate 5 gives 200 * 5 / 100
         * = 10.
         */
        private float firstpay_commision;
        private float refillpay_commision;
        private float comment_commision;

        public float getFirstpay_commision() {
            return firstpay_commision;
        }

        public float getRefillpay_commision() {
            return refillpay_commision;
        }

        public float getComment_commision() {
            return comment_commision;
        }
    }
}
