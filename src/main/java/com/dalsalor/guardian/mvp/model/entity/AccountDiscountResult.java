package com.dalsalor.guardian.mvp.model.entity;

/**
 * Response carrying the discount for a game account recharge.
 */
public class AccountDiscountResult {

    private int code;
    private String msg;
    /**
     * Stays null unless the response fills it, so check it before reading the discount.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Discount as text, for example "0.65"; callers parse it as a float.
     */
    public static class Data {

        /**
         * Kept as text, so a malformed value fails only when the caller parses it.
         */
        private String discount;

        public String getDiscount() {
            return discount;
        }
    }
}
