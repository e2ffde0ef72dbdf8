/*
 * Holds a response of an int code, a msg string and a list of DownloadInfo records, each a flat
 * set of user, game, platform, channel, download and discount fields reached by getters and
 * setters. Each record also carries a public FileDownloadListener that has no accessor and is left
 * out of toString, so a download callback can be kept next to the data it describes. Nothing here
 * checks or converts a value. The only computed output is the toString dump of a record.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.liulishuo.filedownloader.FileDownloadListener;

import java.util.List;

/**
 * Envelope only: nothing here reads code before data, so a caller must decide on its own whether
 * the list is usable.
 */
public class DownloadInfoResult {

    private int code;
    private String msg;
    /**
     * Null until setData runs; getData returns this same reference rather than a copy.
     */
    private List<DownloadInfo> data;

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

    public List<DownloadInfo> getData() {
        return data;
    }

    public void setData(List<DownloadInfo> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records can be built without an outer instance; only the listener
     * field is public, and every other field goes through accessors.
     */
    public static class DownloadInfo {

        /**
         * userid, platformid and channel are strings, while pfgameid and gaid are ints, so ids of
         * the two kinds are not directly comparable.
         */
        private String userid;
        private String gamename;
        private int status;
        private String platformid;
        private String platformname;
        private String platformicon;
        private int pfgameid;
        private String pfgamename;
        private String channel;
        private String channelname;
        /**
         * Stored exactly as set; no method here checks or opens it.
         */
        private String download_url;
        private int ga_status;
        private int gaid;
        private int strong_push;
        /**
         * sort is a plain int that defaults to 0, and nothing in this class orders records by it.
         */
        private int sort;
        private int show_discount;
        private int ispay;
        /**
         * The discount and rebate values are strings and returnscore and reward are ints, so mixed
         * arithmetic needs parsing first.
         */
        private String frist_discount;
        private String refill_discount;
        private int returnscore;
        private String rebate;
        private String firstrebate;
        private int reward;
        private int activity_status;
        private String activity_time;
        private String activity_remark;
        /**
         * Null unless set; toString prints it through the list's own toString, so a null list
         * prints as null and a list of two items prints as [a, b].
         */
        private List<String> explain;
        /**
         * Public and mutable with no getter or setter, and toString skips it, so the printed form
         * of a record never shows whether a listener is attached.
         */
        public FileDownloadListener listener;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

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

        public String getPlatformid() {
            return platformid;
        }

        public void setPlatformid(String platformid) {
            this.platformid = platformid;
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

        public int getPfgameid() {
            return pfgameid;
        }

        public void setPfgameid(int pfgameid) {
            this.pfgameid = pfgameid;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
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

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getGa_status() {
            return ga_status;
        }

        public void setGa_status(int ga_status) {
            this.ga_status = ga_status;
        }

        public int getGaid() {
            return gaid;
        }

        public void setGaid(int gaid) {
            this.gaid = gaid;
        }

        public int getStrong_push() {
            return strong_push;
        }

        public void setStrong_push(int strong_push) {
            this.strong_push = strong_push;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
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

        public int getReturnscore() {
            return returnscore;
        }

        public void setReturnscore(int returnscore) {
            this.returnscore = returnscore;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getFirstrebate() {
            return firstrebate;
        }

        public void setFirstrebate(String firstrebate) {
            this.firstrebate = firstrebate;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getActivity_status() {
            return activity_status;
        }

        public void setActivity_status(int activity_status) {
            this.activity_status = activity_status;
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

        public List<String> getExplain() {
            return explain;
        }

        public void setExplain(List<String> explain) {
            this.explain = explain;
        }

        /**
         * Joins each field except listener into one brace-wrapped line in declaration order.
         * String fields are put in single quotes and int fields print bare, so a record with
         * userid "7", status 2 and gamename never set begins {userid='7', gamename='null',
         * status=2, and ends with , explain=null} when explain is also unset.
         */
        @Override
        public String toString() {
            return "{" +
                    "userid='" + userid + '\'' +
                    ", gamename='" + gamename + '\'' +
                    ", status=" + status +
                    ", platformid='" + platformid + '\'' +
                    ", platformname='" + platformname + '\'' +
                    ", platformicon='" + platformicon + '\'' +
                    ", pfgameid=" + pfgameid +
                    ", pfgamename='" + pfgamename + '\'' +
                    ", channel='" + channel + '\'' +
                    ", channelname='" + channelname + '\'' +
                    ", download_url='" + download_url + '\'' +
                    ", ga_status=" + ga_status +
                    ", gaid=" + gaid +
                    ", strong_push=" + strong_push +
                    ", sort=" + sort +
                    ", show_discount=" + show_discount +
                    ", ispay=" + ispay +
                    ", frist_discount='" + frist_discount + '\'' +
                    ", refill_discount='" + refill_discount + '\'' +
                    ", returnscore=" + returnscore +
                    ", rebate='" + rebate + '\'' +
                    ", firstrebate='" + firstrebate + '\'' +
                    ", reward=" + reward +
                    ", activity_status=" + activity_status +
                    ", activity_time='" + activity_time + '\'' +
                    ", activity_remark='" + activity_remark + '\'' +
                    ", explain=" + explain +
                    '}';
        }
    }
}
