/*
 * Holds a reply with a numeric code, a msg text and a list of Order entries; each Order describes
 * one record with platform, channel, account, goods, discount and exchange details. Every field
 * except Order.money is private and reached only through matching getters and setters that store
 * and return values as given, with no parsing or checks. Many amounts and ids are kept as strings
 * (goodsmoney, stock, rebate, gameid) while others are ints (exchange_money, exchange_ratio,
 * ispay), so code that combines them must convert explicitly. Unset ints read 0, and unset strings
 * and the list read null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class RecentPayGame {

    private int code;
    private String msg;
    /**
     * Null until setData runs. The getter returns the stored list itself rather than a copy, so
     * edits made through it change this object.
     */
    private List<Order> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Order> getData() {
        return data;
    }

    public void setData(List<Order> data) {
        this.data = data;
    }

    /**
     * Static nested holder for one entry of data. It keeps no reference to the enclosing
     * RecentPayGame.
     */
    public static class Order {

        /**
         * id is the only int identifier. platformid, gameid and goodsid are strings, so compare
         * them with equals rather than ==.
         */
        private int id;
        private String platformid;
        private String channel;
        private String channelname;
        private String gameid;
        private String account;
        /**
         * Underscore names such as input_account, user_remark and h5_url keep their underscores in
         * the accessor names too (getInput_account, getH5_url), so the field name and the accessor
         * suffix match letter for letter.
         */
        private String input_account;
        private String pfgamename;
        private String password;
        private String type;
        private String goodsid;
        private String qq;
        private String rolename;
        private String user_remark;
        private String server;
        private String platformname;
        private String platformicon;
        private String gameicon;
        private String goodstype;
        private String goodsname;
        /**
         * goodsmoney is text, so a caller that wants arithmetic must parse it and deal with null
         * or non-numeric content itself; nothing here does that.
         */
        private String goodsmoney;
        private String stock;
        /**
         * exchange_money and exchange_ratio are ints, while exchange_unit is text. For example, an
         * exchange_money of 100 with an exchange_ratio of 10 is stored only as those two numbers,
         * and any product or quotient is left to the caller.
         */
        private int exchange_money;
        private String exchange_unit;
        private int exchange_ratio;
        /**
         * frist_discount keeps that spelling in its accessors. It, refill_discount and rebate are
         * strings, unlike the int fields further down.
         */
        private String frist_discount;
        private String refill_discount;
        private String rebate;
        /**
         * activity_status, show_discount, ispay, returnscore and device are plain ints that
         * default to 0. This class gives no meaning to particular values and does not restrict
         * their range.
         */
        private int activity_status;
        private int show_discount;
        private int ispay;
        private int returnscore;
        private int device;
        private String h5_url;
        /**
         * money is the only public field and has no getter or setter, so callers read and assign
         * it directly. It starts as an empty string rather than null, so it is non-null until
         * something assigns null to it.
         */
        public String money = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatformid() {
            return platformid;
        }

        public void setPlatformid(String platformid) {
            this.platformid = platformid;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannelname() {
            return channelname;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getInput_account() {
            return input_account;
        }

        public void setInput_account(String input_account) {
            this.input_account = input_account;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getRolename() {
            return rolename;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getPlatformname() {
            return platformname;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public String getPlatformicon() {
            return platformicon;
        }

        public void setPlatformicon(String platformicon) {
            this.platformicon = platformicon;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodsmoney() {
            return goodsmoney;
        }

        public void setGoodsmoney(String goodsmoney) {
            this.goodsmoney = goodsmoney;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getExchange_money() {
            return exchange_money;
        }

        public void setExchange_money(int exchange_money) {
            this.exchange_money = exchange_money;
        }

        public String getExchange_unit() {
            return exchange_unit;
        }

        public void setExchange_unit(String exchange_unit) {
            this.exchange_unit = exchange_unit;
        }

        public int getExchange_ratio() {
            return exchange_ratio;
        }

        public void setExchange_ratio(int exchange_ratio) {
            this.exchange_ratio = exchange_ratio;
        }

        public String getFrist_discount() {
            return frist_discount;
        }

        public void setFrist_discount(String frist_discount) {
            this.frist_discount = frist_discount;
        }

        public String getRefill_discount() {
            return refill_discount;
        }

        public void setRefill_discount(String refill_discount) {
            this.refill_discount = refill_discount;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public int getActivity_status() {
            return activity_status;
        }

        public void setActivity_status(int activity_status) {
            this.activity_status = activity_status;
        }

        public int getShow_discount() {
            return show_discount;
        }

        public void setShow_discount(int show_discount) {
            this.show_discount = show_discount;
        }

        public int getIspay() {
            return ispay;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        public int getReturnscore() {
            return returnscore;
        }

        public void setReturnscore(int returnscore) {
            this.returnscore = returnscore;
        }

        public int getDevice() {
            return device;
        }

        public void setDevice(int device) {
            this.device = device;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}
