/*
 * Holds one list-shaped reply: a numeric code, a message and a list of DataListBean rows, each row
 * carrying account, activity times, status numbers and flags for one entry. Every member is a
 * private field behind a plain getter and setter, with no checks or derived values, so whatever a
 * caller stores is returned unchanged. Unset fields keep Java defaults: 0 for ints, false for
 * booleans, and null for strings and the list.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class RebateRecordResult {

    private int code;
    private String message;
    /**
     * Stays null until setDataList is called, so readers must handle null as well as an empty
     * list. The getter hands back the same list object, so changes made through it show here.
     */
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One row of dataList. It is static, so it can be built without a RebateRecordResult instance,
     * and it keeps no link back to an outer object.
     */
    public static class DataListBean {

        private String account;
        private String activityEndTime;
        private String activityTime;
        private int activityType;
        /**
         * Spelled appLyTime with a capital L, and the getter and setter keep that exact spelling,
         * so any name-based mapping has to match it letter for letter.
         */
        private String appLyTime;
        private int applyResultId;
        private int classifyGameId;
        /**
         * contactCustomerService and showApplyAgain are booleans read through is-prefixed getters,
         * and both read false until their setters are called.
         */
        private boolean contactCustomerService;
        private String gameIcon;
        /**
         * The field starts with a lowercase h, but its accessors are getHStatusText and
         * setHStatusText. Under the JavaBeans naming rule the property therefore reads as
         * HStatusText, which differs in case from the field name.
         */
        private String hStatusText;
        private int handleStatus;
        /**
         * playerRemark is an int code rather than text, and it reads 0 if never set. Nothing in
         * this class gives meaning to any particular value.
         */
        private int playerRemark;
        private boolean showApplyAgain;
        private String title;
        private int welfareId;

        public int getPlayerRemark() {
            return playerRemark;
        }

        public void setPlayerRemark(int playerRemark) {
            this.playerRemark = playerRemark;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getAppLyTime() {
            return appLyTime;
        }

        public void setAppLyTime(String appLyTime) {
            this.appLyTime = appLyTime;
        }

        public int getApplyResultId() {
            return applyResultId;
        }

        public void setApplyResultId(int applyResultId) {
            this.applyResultId = applyResultId;
        }

        public int getClassifyGameId() {
            return classifyGameId;
        }

        public void setClassifyGameId(int classifyGameId) {
            this.classifyGameId = classifyGameId;
        }

        public boolean isContactCustomerService() {
            return contactCustomerService;
        }

        public void setContactCustomerService(boolean contactCustomerService) {
            this.contactCustomerService = contactCustomerService;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getHStatusText() {
            return hStatusText;
        }

        public void setHStatusText(String hStatusText) {
            this.hStatusText = hStatusText;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        public void setHandleStatus(int handleStatus) {
            this.handleStatus = handleStatus;
        }

        public boolean isShowApplyAgain() {
            return showApplyAgain;
        }

        public void setShowApplyAgain(boolean showApplyAgain) {
            this.showApplyAgain = showApplyAgain;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }
    }
}
