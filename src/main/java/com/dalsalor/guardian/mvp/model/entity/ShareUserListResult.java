/*
 * Wraps one page of users who registered through the user's share: code and message around
 * DataBeanX, whose list gives each user's registration time and phone.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of users who registered through the user's share.
 */
public class ShareUserListResult {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One user.
         */
        public static class DataBean {

            /**
             * Both fields are text as returned; this class does no date parsing or phone
             * formatting.
             */
            private String create_time;
            private String phone;

            public String getCreate_time() {
                return create_time;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
