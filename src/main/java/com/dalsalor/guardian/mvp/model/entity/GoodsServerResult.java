/*
 * Holds the list of servers goods are sold for: a status code, a message and DataBean entries that
 * each carry only a server name, with no page wrapper around the list.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The servers goods are sold for.
 */
public class GoodsServerResult {

    private int code;
    private String msg;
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
     * One server.
     */
    public static class DataBean {

        private String server;

        public String getServer() {
            return server;
        }
    }
}
