/*
 * Holds a response made of an int code, a msg string and a list of Discount records, each record a
 * flat bag of game, platform and activity fields with getters and setters. No method validates,
 * parses or converts anything, so every value reads back exactly as it was set. Several
 * numeric-looking values are kept as strings while others are ints, so any arithmetic on them
 * happens in the caller.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Envelope with no logic: code and msg sit beside the payload list, and nothing here checks code
 * before data is read.
 */
public class DiscountResult {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called; getData hands back this same list reference, so changes
     * made through it show up in this object.
     */
    private List<Discount> data;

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

    public List<Discount> getData() {
        return data;
    }

    public void setData(List<Discount> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a Discount can be built on its own without a DiscountResult
     * instance.
     */
    public static class Discount {

        /**
         * gameid and platformid are strings while classifygameid is an int, so comparing ids
         * across these fields needs a conversion by the caller.
         */
        private String gameid;
        private int classifygameid;
        private String platformid;
        private int reward;
        private String activity_time;
        private String activity_remark;
        private int activity_status;
        private int show_discount;
        /**
         * rebate, firstrebate, frist_discount and refill_discount are all strings, left unparsed
         * here, and they stay null unless set.
         */
        private String rebate;
        private String firstrebate;
        private String frist_discount;
        private String refill_discount;
        /**
         * returnscore, reward, activity_status, show_discount and status are ints and default to 0
         * when never set, so 0 cannot be told apart from absent.
         */
        private int returnscore;
        private String platformname;
        private int status;
        private String gamename;

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getPlatformid() {
            return platformid;
        }

        public void setPlatformid(String platformid) {
            this.platformid = platformid;
        }

        public int getClassifygameid() {
            return classifygameid;
        }

        public void setClassifygameid(int classifygameid) {
            this.classifygameid = classifygameid;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public String getActivity_remark() {
            return activity_remark;
        }

        public void setActivity_remark(String activity_remark) {
            this.activity_remark = activity_remark;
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

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public int getReturnscore() {
            return returnscore;
        }

        public void setReturnscore(int returnscore) {
            this.returnscore = returnscore;
        }

        /**
         * The name frist_discount is used by the getter and setter exactly as it stands, so
         * renaming the field means renaming these accessors too.
         */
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

        public String getPlatformname() {
            return platformname;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public String getFirstrebate() {
            return firstrebate;
        }

        public void setFirstrebate(String firstrebate) {
            this.firstrebate = firstrebate;
        }
    }
}
