package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The gifts of a game.
 */
public class GiftResult {

    private int code;
    /**
     * Named message and dataList, as in GameWelfareResult.
     */
    private String message;
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One gift. status 0 means the user already claimed it; number is the stock left;
     * isAllPlatform 0 limits it to the platforms whose icons are in iconList.
     */
    public static class DataListBean {

        private int id;
        private String name;
        private String content;
        private String method;
        /**
         * A missing status stays 0 and so reads as already claimed.
         */
        private int status;
        /**
         * 0 means no stock left; it is also 0 when never set.
         */
        private int number;
        /**
         * Also 0 when never set, so a missing value limits the gift to the platforms in iconList.
         */
        private int isAllPlatform;
        private List<String> drawAskList;
        private List<String> iconList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getMethod() {
            return method;
        }

        public int getStatus() {
            return status;
        }

        public int getNumber() {
            return number;
        }

        public int getIsAllPlatform() {
            return isAllPlatform;
        }

        public List<String> getDrawAskList() {
            return drawAskList;
        }

        public List<String> getIconList() {
            return iconList;
        }
    }
}
