/*
 * Wraps the user's awards: code and message around a list that sits directly under data, with no
 * page wrapper, so getData returns the awards themselves. Each DataBean carries the fields of both
 * award kinds, and type decides which of them a display reads.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The user's awards (red packets).
 */
public class UserAwardResult {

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
     * One award: type "1" a red packet (money, share link), "2" a gift of a game (title, content).
     */
    public static class DataBean {
        private int id;
        /**
         * Text, so compare it with "1" or "2": a type "1" red packet uses money and shareurl, and
         * a type "2" gift uses title and content.
         */
        private String type;
        private String money;
        private String title;
        private String content;
        private String shareurl;
        private int gameid;
        private String gamename;
        private String gameicon;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getShareurl() {
            return shareurl;
        }

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }
    }
}
