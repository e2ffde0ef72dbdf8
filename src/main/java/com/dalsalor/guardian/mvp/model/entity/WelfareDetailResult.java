/*
 * Holds the reply describing one welfare activity: a code, a message and a DataBean. The DataBean
 * carries times, type, send details, a title, a canJoin int, an ApplayListBean of counts and ids,
 * and a list of WelfareContentListBean entries. Each class only stores and returns values through
 * getters and setters, with no checks or conversions. Unset ints read 0, and unset strings,
 * objects and lists read null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class WelfareDetailResult {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String activityEndTime;
        private String activityTime;
        private int activityType;
        /**
         * applayList holds a single ApplayListBean object rather than a collection, and it is null
         * until setApplayList runs.
         */
        private ApplayListBean applayList;
        private String gameIcon;
        private String ortherSendType;
        private int playerRemark;
        private String sendTime;
        private int sendType;
        private String specialRemark;
        private String title;
        private List<WelfareContentListBean> welfareContentList;
        /**
         * canJoin is an int rather than a boolean. It is declared last but its accessors sit
         * midway through the class, and it reads 0 if never set.
         */
        private int canJoin;

        public int getPlayerRemark() {
            return playerRemark;
        }

        public void setPlayerRemark(int playerRemark) {
            this.playerRemark = playerRemark;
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

        public ApplayListBean getApplayList() {
            return applayList;
        }

        public void setApplayList(ApplayListBean applayList) {
            this.applayList = applayList;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getOrtherSendType() {
            return ortherSendType;
        }

        public void setOrtherSendType(String ortherSendType) {
            this.ortherSendType = ortherSendType;
        }

        public int getCanJoin() {
            return canJoin;
        }

        public void setCanJoin(int canJoin) {
            this.canJoin = canJoin;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getSpecialRemark() {
            return specialRemark;
        }

        public void setSpecialRemark(String specialRemark) {
            this.specialRemark = specialRemark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<WelfareContentListBean> getWelfareContentList() {
            return welfareContentList;
        }

        public void setWelfareContentList(List<WelfareContentListBean> welfareContentList) {
            this.welfareContentList = welfareContentList;
        }

        /**
         * ApplayListBean's five fields are all ints, so listSize and waitChoiceAwardSize read 0
         * both when set to 0 and when never set.
         */
        public static class ApplayListBean {

            private int appUserId;
            private int applyResultId;
            /**
             * classifygameId has a lowercase g, unlike classifyGameId in
             * RebateRecordResult.DataListBean, and its accessors follow that spelling.
             */
            private int classifygameId;
            /**
             * listSize is a stored number, not computed from any list in this class, so it can
             * differ from the actual size of welfareContentList.
             */
            private int listSize;
            private int waitChoiceAwardSize;

            public int getWaitChoiceAwardSize() {
                return waitChoiceAwardSize;
            }

            public void setWaitChoiceAwardSize(int waitChoiceAwardSize) {
                this.waitChoiceAwardSize = waitChoiceAwardSize;
            }

            public int getClassifygameId() {
                return classifygameId;
            }

            public void setClassifygameId(int classifygameId) {
                this.classifygameId = classifygameId;
            }

            public int getAppUserId() {
                return appUserId;
            }

            public void setAppUserId(int appUserId) {
                this.appUserId = appUserId;
            }

            public int getApplyResultId() {
                return applyResultId;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public int getListSize() {
                return listSize;
            }

            public void setListSize(int listSize) {
                this.listSize = listSize;
            }
        }

        /**
         * One content item of the activity. Here chargeLimit and choiceNum are strings, whereas
         * the matching class in WelfareApplyDetailResult stores them as ints, so a value such as
         * "100" must be parsed before numeric use.
         */
        public static class WelfareContentListBean {

            private String award;
            private String awardTitle;
            private String chargeLimit;
            private String choiceNum;
            /**
             * choiceAward is null until set and is returned as the same list object that was
             * stored.
             */
            private List<String> choiceAward;

            public String getAwardTitle() {
                return awardTitle;
            }

            public void setAwardTitle(String awardTitle) {
                this.awardTitle = awardTitle;
            }

            public String getChargeLimit() {
                return chargeLimit;
            }

            public void setChargeLimit(String chargeLimit) {
                this.chargeLimit = chargeLimit;
            }

            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public List<String> getChoiceAward() {
                return choiceAward;
            }

            public void setChoiceAward(List<String> choiceAward) {
                this.choiceAward = choiceAward;
            }

            public String getChoiceNum() {
                return choiceNum;
            }

            public void setChoiceNum(String choiceNum) {
                this.choiceNum = choiceNum;
            }
        }
    }
}
