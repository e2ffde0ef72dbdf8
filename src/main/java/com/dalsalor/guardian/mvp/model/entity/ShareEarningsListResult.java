/*
 * Wraps one page of share earnings: code and message around DataBeanX, whose list holds one
 * DataBean per earning with its time, amount, money, platform, game, account and phone, all as
 * text.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of share earnings.
 */
public class ShareEarningsListResult {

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
         * One earning.
         */
        public static class DataBean {

            private String create_time;
            /**
             * Both amount and money are text, so a sum over the page parses each entry first; for
             * example "1.50" and "2.00" add up to 3.5.
             */
            private String amount;
            private String money;
            private String platform;
            private String pfgamename;
            private String account;
            /**
             * Kept as returned; this class applies no masking or formatting to the phone.
             */
            private String phone;

            public String getCreate_time() {
                return create_time;
            }

            public String getAmount() {
                return amount;
            }

            public String getMoney() {
                return money;
            }

            public String getPlatform() {
                return platform;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public String getAccount() {
                return account;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
