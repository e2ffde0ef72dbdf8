/*
 * Holds one page of goods for sale: a status code, a message and a DataBeanX wrapping DataBean
 * entries with name, price, server, stock, an ordering mark and exchange details. Price, stock,
 * unit and ratio are text; stick and exchange_money are ints that act as markers.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of goods for sale.
 */
public class GoodsDetailResult {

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
         * One goods item; stock is numeric text; stick 2 marks a recommended item; exchange_money
         * 0 marks game gold, anything else equipment.
         */
        public static class DataBean {

            /**
             * The id is text here, not an int as in the game and post entries.
             */
            private String id;
            private String goodsname;
            private String money;
            private String server;
            /**
             * Comparing stock needs a parse first: "5" becomes 5 with Integer.parseInt, while
             * empty text throws NumberFormatException.
             */
            private String stock;
            private int stick;
            /**
             * A marker, not an amount: only 0 selects game gold per the class note, so any other
             * value, 1 or 7 alike, means equipment.
             */
            private int exchange_money;
            private String exchange_unit;
            private String exchange_ratio;

            public String getId() {
                return id;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getMoney() {
                return money;
            }

            public String getServer() {
                return server;
            }

            public String getStock() {
                return stock;
            }

            public int getStick() {
                return stick;
            }

            public int getExchange_money() {
                return exchange_money;
            }

            public String getExchange_unit() {
                return exchange_unit;
            }

            public String getExchange_ratio() {
                return exchange_ratio;
            }
        }
    }
}
