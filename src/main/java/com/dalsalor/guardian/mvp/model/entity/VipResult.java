/*
 * Wraps one page of VIP levels: code and message around DataBeanX with the total level count and
 * this page's Result items. Each Result gives a level's name, money threshold, power and
 * condition. Two of its lists line up by index: the platform at index i has its discount amount at
 * index i of discount_money.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of VIP levels.
 */
public class VipResult {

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
     * The page and the total number of levels.
     */
    public static class DataBeanX {

        /**
         * Counts every level, not just this page, so with total 10 and 4 items loaded, 6 levels
         * remain.
         */
        private int total;
        private List<Result> data;

        public int getTotal() {
            return total;
        }

        public List<Result> getData() {
            return data;
        }

        /**
         * One level: its money threshold, power and condition; discount_money has one entry per
         * platform, in the order of platform.
         */
        public static class Result {

            private String level;
            private int money;
            private String power;
            private String condition;
            /**
             * Paired with platform by index, e.g. index 0 of both lists belongs to the first
             * platform; code pairing them should stop at the shorter list.
             */
            private List<String> discount_money;
            private List<Platform> platform;

            public String getLevel() {
                return level;
            }

            public int getMoney() {
                return money;
            }

            public String getPower() {
                return power;
            }

            public String getCondition() {
                return condition;
            }

            public List<String> getDiscount_money() {
                return discount_money;
            }

            public List<Platform> getPlatform() {
                return platform;
            }

            /**
             * A platform and its discount (numeric text).
             */
            public static class Platform {

                private String name;
                private String icon;
                private String discount;

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public String getDiscount() {
                    return discount;
                }
            }
        }
    }
}
