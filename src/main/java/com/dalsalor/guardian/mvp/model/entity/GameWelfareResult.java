/*
 * Holds the welfare activities of a game as a status code, a message and a dataList of entries,
 * each with an int id, an activity name and its content.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * The welfare activities of a game.
 */
public class GameWelfareResult {

    private int code;
    /**
     * The message and the list are named message and dataList here, not msg and data as in most of
     * these responses, so getMessage and getDataList are the getters to use.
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
     * One activity.
     */
    public static class DataListBean {

        private int welfareId;
        private String activityName;
        private String welfareContent;

        public int getWelfareId() {
            return welfareId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getWelfareContent() {
            return welfareContent;
        }
    }
}
