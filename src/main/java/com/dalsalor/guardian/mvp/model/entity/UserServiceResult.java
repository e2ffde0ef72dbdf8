/*
 * Wraps the customer service contacts: code and message around a DataBean with a phone, a QQ group
 * and its join key, and separate lists of QQ and WeChat contacts, each with its online hours.
 * BuyPresenter passes the DataBean to its view only when code is 0 and shows msg otherwise.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Customer service contacts.
 */
public class UserServiceResult {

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
     * Phone, QQ group (and its join key) and up to four QQ and WeChat contacts.
     */
    public static class DataBean {

        private String phone;
        private String qqgroup;
        private String goupkey;
        /**
         * QQ and WeChat contacts sit in separate lists with their own element types, so a display
         * walks each list on its own; nothing in this class limits how many entries either list
         * holds.
         */
        private List<QqarrBean> qqarr;
        private List<WechatarrBean> wechatarr;

        public String getPhone() {
            return phone;
        }

        public String getQqgroup() {
            return qqgroup;
        }

        public String getGoupkey() {
            return goupkey;
        }

        public List<QqarrBean> getQqarr() {
            return qqarr;
        }

        public List<WechatarrBean> getWechatarr() {
            return wechatarr;
        }

        /**
         * One QQ contact.
         */
        public static class QqarrBean {

            private String qq;
            private String onlinetime;

            public String getQq() {
                return qq;
            }

            public String getOnlinetime() {
                return onlinetime;
            }
        }

        /**
         * One WeChat contact.
         */
        public static class WechatarrBean {

            private String wechat;
            private String onlinetime;

            public String getWechat() {
                return wechat;
            }

            public String getOnlinetime() {
                return onlinetime;
            }
        }
    }
}
