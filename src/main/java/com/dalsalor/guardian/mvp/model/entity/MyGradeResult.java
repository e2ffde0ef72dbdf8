/*
 * Describes the VIP grade table and the user's place in it. It holds a list of levels, each with a
 * name, a score_level and privilege text, plus the user's own grade name and points.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The user's VIP grade.
 */
public class MyGradeResult {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The grade levels, and the user's grade and points (yuan recharged).
     */
    public static class DataBean {

        /**
         * Null if the table is absent; its order is the order the list arrived in.
         */
        private List<LevelBean> level;
        private String vip_name;
        /**
         * Points are text; parse them before comparing with a level's score_level, since "500"
         * sorts above "1000" as a string.
         */
        private String score_level;

        public List<LevelBean> getLevel() {
            return level;
        }

        public String getVip_name() {
            return vip_name;
        }

        public String getScore_level() {
            return score_level;
        }

        /**
         * One level.
         */
        public static class LevelBean {

            private String vip_name;
            private String score_level;
            private String privilege;

            public String getVip_name() {
                return vip_name;
            }

            public String getScore_level() {
                return score_level;
            }

            public String getPrivilege() {
                return privilege;
            }
        }
    }
}
