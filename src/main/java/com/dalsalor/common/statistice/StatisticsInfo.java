/*
 * Models a batch of user-behaviour records as a list of beans that Gson converts to and from JSON;
 * StatisticsService reads the batch stored under the "dot" preference key and uploads the list.
 * Each bean carries lt, dt, a page-source code in from, a result tag, a ct that starts as
 * "client", and a timeStamp used for ordering. The fluent set and setHasFrom methods write lt and
 * dt, reset result to "", and return the same bean so calls can be chained.
 */
package com.dalsalor.common.statistice;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

import java.util.List;

public class StatisticsInfo {

    /**
     * Filled by Gson from the "datas" key; it stays null when the stored JSON has no such key.
     */
    private List<StatisticsBean> datas;

    public List<StatisticsBean> getDatas() {
        return datas;
    }

    public void setDatas(List<StatisticsBean> datas) {
        this.datas = datas;
    }

    public static class StatisticsBean implements Comparable<StatisticsBean> {

        /**
         * Starts as "" so a bean built without a result serialises an empty tag rather than
         * omitting it; ct likewise defaults to "client" unless setCt changes it.
         */
        private String result = "";
        private String ct = "client";
        private String lt;
        private String dt;
        private String from;
        /**
         * 用于排序
         */
        private long timeStamp;

        public StatisticsBean() {
        }

        public StatisticsBean(String lt, String dt) {
            this.lt = lt;
            this.dt = dt;
        }

        public StatisticsBean(String lt, String dt, String from) {
            this.lt = lt;
            this.dt = dt;
            this.from = from;
        }

        /**
         * Only this constructor sets timeStamp; every other path leaves it at 0, which sorts ahead
         * of any positive stamp.
         */
        public StatisticsBean(String lt, String dt, String from, long timeStamp) {
            this.lt = lt;
            this.dt = dt;
            this.from = from;
            this.timeStamp = timeStamp;
        }

        /**
         * result comes last in the parameter list even though it is assigned first, so call sites
         * must pass (lt, dt, from, result) in that order.
         */
        public StatisticsBean(String lt, String dt, String from, String result) {
            this.result = result;
            this.lt = lt;
            this.dt = dt;
            this.from = from;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getCt() {
            return ct;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getTag() {
            // Maps a null result (possible through setResult) to "", so callers always get a
            // non-null tag.
            return result == null ? "" : result;
        }

        public StatisticsBean setHasFrom(String lt, String dt) {
            set(lt, dt);
            // The page source is copied from the shared AppParamsUtils.fromCache only when that
            // cache is non-empty; otherwise the bean keeps whatever from it already had.
            if (!TextUtils.isEmpty(AppParamsUtils.getFromCache())) {
                from = AppParamsUtils.getFromCache();
            }
            result = "";
            return this;
        }

        public StatisticsBean setHasFromByTag(String lt, String dt, String from, String result) {
            // setHasFrom clears result, so the tag must be assigned after this call, not before
            // it.
            setHasFrom(lt, dt, from);
            this.result = result;
            return this;
        }

        public StatisticsBean setHasFrom(String lt, String dt, String from) {
            set(lt, dt);
            this.from = from;
            result = "";
            return this;
        }

        public StatisticsBean set(String lt, String dt) {
            this.lt = lt;
            this.dt = dt;
            // Every fluent setter funnels through here, so any of them drops a previously set
            // result.
            result = "";
            return this;
        }

        public String getLt() {
            return lt;
        }

        public void setLt(String lt) {
            this.lt = lt;
        }

        public String getDt() {
            return dt;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        @Override
        public int compareTo(@NonNull StatisticsBean o) {
            // Orders beans by ascending timeStamp: a bean stamped 100 compared with one stamped
            // 200 gives -1, so it sorts first.
            return timeStamp > o.getTimeStamp() ? 1 : -1;
        }
    }
}
