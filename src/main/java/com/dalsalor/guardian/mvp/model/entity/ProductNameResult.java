/*
 * Holds one goods product, with its int id and text type, under the usual code and msg.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * A goods product.
 */
public class ProductNameResult {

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
     * The product.
     */
    public static class DataBean {

        /**
         * id reads 0 and type null when absent; check data itself for null first.
         */
        private int id;
        private String type;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
