/*
 * Carries one page of fans inside a code-and-message envelope: DataBeanX holds a total count
 * beside the page's list, and each DataBean describes one fan with text fields only, the
 * follow-back flag included.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's fans.
 */
public class FansListResult {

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
     * The page and the total number of fans.
     */
    public static class DataBeanX {

        /**
         * An int that reads 0 when never set; it is held apart from data, so the list size and
         * this count need not match.
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One fan; isfollow is "1" when the user follows them back.
         */
        public static class DataBean {

            private String fans_uid;
            private String nickname;
            private String usericon;
            private String vip_level;
            private String gamename;
            private String gameicon;
            /**
             * Text, not a boolean: compare it to "1" with equals, since == on strings tests
             * identity.
             */
            private String isfollow;

            public String getFans_uid() {
                return fans_uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsericon() {
                return usericon;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getIsfollow() {
                return isfollow;
            }
        }
    }
}
