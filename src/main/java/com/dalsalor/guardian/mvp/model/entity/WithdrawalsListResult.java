/*
 * Wraps one page of the user's withdrawals: code and message around DataBeanX with the total
 * count, the amounts asked and paid, and this page's items. Each item gives the Alipay name,
 * money, time, status label and remark.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's withdrawals.
 */
public class WithdrawalsListResult {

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
     * The page, the total number of withdrawals and the amounts asked and paid.
     */
    public static class DataBeanX {

        private int total;
        /**
         * Both sums are text, and total counts withdrawals, not money: with total 12 and
         * count_money "300", the twelve requests asked for 300 in all.
         */
        private String count_money;
        private String success_money;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public String getCount_money() {
            return count_money;
        }

        public String getSuccess_money() {
            return success_money;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One withdrawal; status is a label such as "待审核", "审核通过" or "不通过".
         */
        public static class DataBean {

            private String alipay_username;
            private String money;
            private String create_time;
            /**
             * A text label rather than a code, so a check compares the whole string, such as
             * "审核通过".
             */
            private String status;
            private String remark;

            public String getAlipay_username() {
                return alipay_username;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStatus() {
                return status;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
