/*
 * Wraps the parameters of a WeChat payment: code and message around Params, whose fields are the
 * pieces of a WeChat pay request, all as text.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters for a WeChat payment.
 */
public class WechatResult {

    private int code;
    private String msg;
    private Params data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Params getData() {
        return data;
    }

    /**
     * The fields of a WeChat pay request.
     */
    public static class Params {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Gson maps the response key "package" onto this field, because package is a reserved word
         * in Java and cannot name a field; read it with getPackageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
