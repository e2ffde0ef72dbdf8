/*
 * Groups server openings into lists for today, tomorrow and yesterday, with a remark, under the
 * usual code and msg. Each opening gives its server name, opening time and date text, a today
 * flag, an all-platform flag and the icons of its platforms.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Server openings of today, tomorrow and yesterday.
 */
public class OpenServerResult {

    private int code;
    private String msg;
    private Result data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getData() {
        return data;
    }

    /**
     * The three groups and a remark.
     */
    public static class Result {

        /**
         * Any of the three lists may be null; check each one separately.
         */
        private List<Data> today;
        private List<Data> tomorrow;
        private List<Data> yesterday;
        private String remark;

        public List<Data> getToday() {
            return today;
        }

        public List<Data> getTomorrow() {
            return tomorrow;
        }

        public List<Data> getYesterday() {
            return yesterday;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * One server opening. today is 1 for an opening today; datetime is "yyyy-MM-dd ..." text;
         * allplatform 1 means every platform.
         */
        public static class Data {

            private String servername;
            private String opentime;
            /**
             * The date is the first ten characters: substring(0, 10) of "yyyy-MM-dd ..." gives
             * "yyyy-MM-dd".
             */
            private String datetime;
            /**
             * An int flag; a missing value is 0 and reads as not today.
             */
            private int today;
            /**
             * Also 0 when absent, which reads as not every platform.
             */
            private int allplatform;
            /**
             * May be null; each element keeps only an icon string.
             */
            private List<PlatformBean> platform;

            public String getServername() {
                return servername;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getDatetime() {
                return datetime;
            }

            public int getToday() {
                return today;
            }

            public int getAllplatform() {
                return allplatform;
            }

            public List<PlatformBean> getPlatform() {
                return platform;
            }

            /**
             * A platform the server opens on.
             */
            public static class PlatformBean {

                private String icon;

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
