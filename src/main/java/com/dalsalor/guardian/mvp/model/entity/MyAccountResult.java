/*
 * Lists the user's game accounts: a response status, a wrapper, and one entry per account. Each
 * entry names the game and platform with their icons, and holds the login name, the password, a
 * remark and a pay flag. Nothing here writes a field, so unset ones stay null or 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The user's game accounts.
 */
public class MyAccountResult {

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
     * The page.
     */
    public static class Result {

        /**
         * Null when the reply carries no list; check before use.
         */
        private List<Account> data;

        public List<Account> getData() {
            return data;
        }

        /**
         * One game account.
         */
        public static class Account {

            private String gamename;
            private String gameicon;
            private String platformname;
            private String platformicon;
            private String account;
            /**
             * Stored and returned as received, with no masking in this class.
             */
            private String password;
            private String remark;
            /**
             * An int flag, 0 when absent, which can't be told from an explicit 0.
             */
            private int ispay;

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getPlatformname() {
                return platformname;
            }

            public String getPlatformicon() {
                return platformicon;
            }

            public String getAccount() {
                return account;
            }

            public String getPassword() {
                return password;
            }

            public String getRemark() {
                return remark;
            }

            public int getIspay() {
                return ispay;
            }
        }
    }
}
