/*
 * Holds one page of the user's orders under the usual code and msg. Each order records its id,
 * kind, status label and two int outcome codes. It also holds the game or goods bought with an
 * icon, the account, the amounts and pay type, the creation time, a message, the platform and a
 * return score.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderHistoryResult {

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
         * One order. type is the order kind as text ("5" platform coin, "6", "7", "10" goods);
         * status is a label such as "支付成功"; order_type other than 1 marks a failed, refunded order
         * whose reason is message; platform is the platform id.
         */
        public static class DataBean {

            private String orderid;
            /**
             * Text, so compare with "5".equals(getType()) rather than as a number; a null type
             * matches no kind.
             */
            private String type;
            private String status;
            /**
             * An int: a missing value is 0, which is other than 1 and so reads as a failed order.
             */
            private int order_type;
            /**
             * An int, 0 when absent, the same as an explicit 0.
             */
            private int charge_status;
            private String pfgamename;
            private String gameicon;
            private String goodsname;
            private String account;
            /**
             * amount and money are both text; parse them before arithmetic, e.g. "10.00" to 10.0.
             */
            private String amount;
            private String money;
            private String pay_type;
            /**
             * Kept as the text received; parse it before any date arithmetic.
             */
            private String create_time;
            private String message;
            /**
             * The platform id as text, not a number; compare it with equals.
             */
            private String platform;
            /**
             * Text; parse it before adding or comparing.
             */
            private String return_score;

            public String getOrderid() {
                return orderid;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public int getOrder_type() {
                return order_type;
            }

            public int getCharge_status() {
                return charge_status;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getAccount() {
                return account;
            }

            public String getAmount() {
                return amount;
            }

            public String getMoney() {
                return money;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMessage() {
                return message;
            }

            public String getPlatform() {
                return platform;
            }

            public String getReturn_score() {
                return return_score;
            }
        }
    }
}
