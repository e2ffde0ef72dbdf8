/*
 * Holds the reply for one welfare application's detail: a code, a message and a single DataBean
 * rather than a list. DataBean nests two further levels: a list of SendMsgBean entries, and an
 * ExtendDataBean that carries an error text plus a list of WelfareContentListBean entries, each
 * with award text, choice lists and status ints. Every class is a passive holder whose setters
 * store references and whose getters return them unchanged, so lists handed out are the same
 * objects held inside. Nothing is computed; unset ints read 0, the double reads 0.0, booleans read
 * false and objects read null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class WelfareApplyDetailResult {
    /**
     * The accessors come before the fields they read. Java resolves fields regardless of
     * declaration order, so moving either block changes nothing.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    private int code;
    private String message;
    /**
     * data is one object, not a list, and it is null until setData runs. Chained calls such as
     * getData().getExtendData() therefore need a null check at each step.
     */
    private DataBean data;

    /**
     * Static nested holder for the detail body. It holds its nested beans only by reference, with
     * no copying on set or get.
     */
    public static class DataBean {

        private String activityEndTime;
        private String activityTime;
        private int activityType;
        private int applyResultId;
        /**
         * chargeMoney is the only double in the body, while other money-like fields here, such as
         * SendMsgBean.money, are ints. Mixing them in arithmetic widens the int to double.
         */
        private double chargeMoney;
        private String commitTime;
        private int connectActivityId;
        /**
         * extendData can be null independently of the rest of the body, and its own
         * welfareContentList can be null inside it.
         */
        private ExtendDataBean extendData;
        private String fanAccount;
        private String gameIcon;
        private int handleStatus;
        private String joinActivityTime;
        private String orderStatusMsg;
        private String playerMsg;
        private String role;
        private String sendTime;
        /**
         * sendType is an int, while ortherSendType is text. The two are stored separately, and
         * nothing here keeps them consistent.
         */
        private int sendType;
        private String server;
        private String title;
        private String ortherSendType;
        private int playerRemark;
        /**
         * autoSend and playerRemark are int codes that default to 0. No values are checked or
         * named here.
         */
        private int autoSend;
        /**
         * sendMsg stays null until it is set, and the getter returns the stored list without
         * copying.
         */
        private List<SendMsgBean> sendMsg;

        public int getPlayerRemark() {
            return playerRemark;
        }

        public void setPlayerRemark(int playerRemark) {
            this.playerRemark = playerRemark;
        }

        public String getPlayerMsg() {
            return playerMsg;
        }

        public void setPlayerMsg(String playerMsg) {
            this.playerMsg = playerMsg;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getJoinActivityTime() {
            return joinActivityTime;
        }

        public void setJoinActivityTime(String joinActivityTime) {
            this.joinActivityTime = joinActivityTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public String getFanAccount() {
            return fanAccount;
        }

        public void setFanAccount(String fanAccount) {
            this.fanAccount = fanAccount;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getOrtherSendType() {
            return ortherSendType;
        }

        public void setOrtherSendType(String ortherSendType) {
            this.ortherSendType = ortherSendType;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getApplyResultId() {
            return applyResultId;
        }

        public void setApplyResultId(int applyResultId) {
            this.applyResultId = applyResultId;
        }

        public int getConnectActivityId() {
            return connectActivityId;
        }

        public void setConnectActivityId(int connectActivityId) {
            this.connectActivityId = connectActivityId;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        public void setHandleStatus(int handleStatus) {
            this.handleStatus = handleStatus;
        }

        public double getChargeMoney() {
            return chargeMoney;
        }

        public void setChargeMoney(double chargeMoney) {
            this.chargeMoney = chargeMoney;
        }

        public String getOrderStatusMsg() {
            return orderStatusMsg;
        }

        public void setOrderStatusMsg(String orderStatusMsg) {
            this.orderStatusMsg = orderStatusMsg;
        }

        public ExtendDataBean getExtendData() {
            return extendData;
        }

        public void setExtendData(ExtendDataBean extendData) {
            this.extendData = extendData;
        }

        public List<SendMsgBean> getSendMsg() {
            return sendMsg;
        }

        public void setSendMsg(List<SendMsgBean> sendMsg) {
            this.sendMsg = sendMsg;
        }

        public int getAutoSend() {
            return autoSend;
        }

        public void setAutoSend(int autoSend) {
            this.autoSend = autoSend;
        }

        /**
         * One entry of sendMsg, holding a text, an int amount and a copy flag that defaults to
         * false.
         */
        public static class SendMsgBean {
            private String codeMsg;
            private int money;
            private boolean showCopy;

            public String getCodeMsg() {
                return codeMsg;
            }

            public void setCodeMsg(String codeMsg) {
                this.codeMsg = codeMsg;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public boolean isShowCopy() {
                return showCopy;
            }

            public void setShowCopy(boolean showCopy) {
                this.showCopy = showCopy;
            }
        }

        /**
         * Holds an error text beside the content list. The two are independent, so one can be set
         * while the other stays null.
         */
        public static class ExtendDataBean {

            private String errorMsg;
            private List<WelfareContentListBean> welfareContentList;

            public String getErrorMsg() {
                return errorMsg;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public List<WelfareContentListBean> getWelfareContentList() {
                return welfareContentList;
            }

            public void setWelfareContentList(List<WelfareContentListBean> welfareContentList) {
                this.welfareContentList = welfareContentList;
            }

            /**
             * One content item of an application. Unlike WelfareDetailResult's
             * WelfareContentListBean, this class stores chargeLimit and choiceNum as ints rather
             * than strings, so values moved between the two classes need converting; for example,
             * the text "3" must be parsed to 3.
             */
            public static class WelfareContentListBean {

                private String award;
                private String awardTitle;
                private int chargeLimit;
                /**
                 * choiceAward and receiveAward are separate string lists with their own getters
                 * and setters. Each is null until set and is returned without copying.
                 */
                private List<String> choiceAward;
                private int choiceAwardStatus;
                private int choiceNum;
                private int resultStatus;
                /**
                 * subApplyId is text, while the other ids in this class are ints.
                 */
                private String subApplyId;
                /**
                 * welfareContentId, receiveAwardId and resultStatus are ints that read 0 when
                 * never set, so a stored 0 cannot be told apart from an absent value.
                 */
                private int welfareContentId;
                private int receiveAwardId;
                private List<String> receiveAward;

                public String getAwardTitle() {
                    return awardTitle;
                }

                public void setAwardTitle(String awardTitle) {
                    this.awardTitle = awardTitle;
                }

                public int getReceiveAwardId() {
                    return receiveAwardId;
                }

                public void setReceiveAwardId(int receiveAwardId) {
                    this.receiveAwardId = receiveAwardId;
                }

                public int getChargeLimit() {
                    return chargeLimit;
                }

                public void setChargeLimit(int chargeLimit) {
                    this.chargeLimit = chargeLimit;
                }

                public String getAward() {
                    return award;
                }

                public void setAward(String award) {
                    this.award = award;
                }

                public int getResultStatus() {
                    return resultStatus;
                }

                public void setResultStatus(int resultStatus) {
                    this.resultStatus = resultStatus;
                }

                public int getChoiceAwardStatus() {
                    return choiceAwardStatus;
                }

                public void setChoiceAwardStatus(int choiceAwardStatus) {
                    this.choiceAwardStatus = choiceAwardStatus;
                }

                public int getChoiceNum() {
                    return choiceNum;
                }

                public void setChoiceNum(int choiceNum) {
                    this.choiceNum = choiceNum;
                }

                public int getWelfareContentId() {
                    return welfareContentId;
                }

                public void setWelfareContentId(int welfareContentId) {
                    this.welfareContentId = welfareContentId;
                }

                public String getSubApplyId() {
                    return subApplyId;
                }

                public void setSubApplyId(String subApplyId) {
                    this.subApplyId = subApplyId;
                }

                public List<String> getChoiceAward() {
                    return choiceAward;
                }

                public void setChoiceAward(List<String> choiceAward) {
                    this.choiceAward = choiceAward;
                }

                public List<String> getReceiveAward() {
                    return receiveAward;
                }

                public void setReceiveAward(List<String> receiveAward) {
                    this.receiveAward = receiveAward;
                }
            }
        }
    }
}
