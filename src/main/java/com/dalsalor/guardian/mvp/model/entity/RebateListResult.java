/*
 * Carries one page of the user's rebate applications under the usual code and msg. Each
 * application names the game and platform with their icons, plus the account, nickname and server.
 * It also holds the amount and remark, two time texts, a numeric status with its display label,
 * and a result remark.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's rebate applications.
 */
public class RebateListResult {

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
         * One application; status is 1, 2, 4 or 5 and show_status its label.
         */
        public static class DataBean {

            /** The application id, for withdrawing it. */
            private int id;
            private String gamename;
            private String gameicon;
            private String platformname;
            private String platformicon;
            private String account;
            private String nickname;
            private String server;
            /**
             * The amount as text; parse it before arithmetic, e.g. "12.50" to 12.5.
             */
            private String money;
            private String remark;
            /**
             * create_time and time are both text kept as received.
             */
            private String create_time;
            private String time;
            /**
             * An int, 0 when absent, which is none of 1, 2, 4 or 5, so a switch on status needs a
             * default branch.
             */
            private int status;
            /**
             * The label arrives apart from status, so the two can disagree; nothing here keeps
             * them in step.
             */
            private String show_status;
            /**
             * A field apart from remark; either may be null.
             */
            private String result_remark;

            public int getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getPlatformname() {
                return platformname;
            }

            public String getPlatformicon() {
                return platformicon;
            }

            public String getAccount() {
                return account;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServer() {
                return server;
            }

            public String getMoney() {
                return money;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTime() {
                return time;
            }

            public int getStatus() {
                return status;
            }

            public String getShow_status() {
                return show_status;
            }

            public String getResult_remark() {
                return result_remark;
            }
        }
    }
}
