package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Game accounts found for a recharge.
 */
public class ChargeAccountResult {

    private int code;
    private String msg;
    /**
     * Stays null unless filled, so check it before showing accounts.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One account. selected is a list flag of the app, not sent by the server.
     */
    public static class DataBean {

        private String account;
        private String channel;
        private String channelname;
        /**
         * Starts false for every account. There is no setter, so this class never changes it.
         */
        private boolean selected;

        public String getAccount() {
            return account;
        }

        public String getChannel() {
            return channel;
        }

        public String getChannelname() {
            return channelname;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
