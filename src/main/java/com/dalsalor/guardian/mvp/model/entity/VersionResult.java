/*
 * Wraps the newest app version: code and message around a DataBean with the update's description,
 * download address and must flag.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * The newest app version.
 */
public class VersionResult {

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
     * must is "2" for an optional update.
     */
    public static class DataBean {

        private String desc;
        private String downurl;
        /**
         * A text flag where "2" means the update can be skipped, so compare it with the string
         * "2", not a number.
         */
        private String must;

        public String getDesc() {
            return desc;
        }

        public String getDownurl() {
            return downurl;
        }

        public String getMust() {
            return must;
        }
    }
}
