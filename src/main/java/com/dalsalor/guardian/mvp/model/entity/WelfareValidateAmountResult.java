/*
 * Holds the reply to an amount check: a code, a message and a DataBean with two message texts, an
 * applyResultId and four booleans named for application and reach states. The getters and setters
 * store and return values unchanged, and each boolean reads false until set.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class WelfareValidateAmountResult {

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

        private boolean activityDateApply;
        private String amountMsg;
        private String applyMsg;
        /**
         * applyResultId reads 0 when unset, the same as an explicit 0.
         */
        private int applyResultId;
        private boolean haveApplied;
        /**
         * reach, haveApplied, todayApplied and activityDateApply are independent flags. Nothing
         * here forces any combination, so haveApplied and todayApplied can both be true, or any
         * other mix can be stored.
         */
        private boolean reach;
        private boolean todayApplied;

        public boolean isActivityDateApply() {
            return activityDateApply;
        }

        public void setActivityDateApply(boolean activityDateApply) {
            this.activityDateApply = activityDateApply;
        }

        public String getApplyMsg() {
            return applyMsg;
        }

        public void setApplyMsg(String applyMsg) {
            this.applyMsg = applyMsg;
        }

        public String getAmountMsg() {
            return amountMsg;
        }

        public void setAmountMsg(String amountMsg) {
            this.amountMsg = amountMsg;
        }

        public int getApplyResultId() {
            return applyResultId;
        }

        public void setApplyResultId(int applyResultId) {
            this.applyResultId = applyResultId;
        }

        public boolean isHaveApplied() {
            return haveApplied;
        }

        public void setHaveApplied(boolean haveApplied) {
            this.haveApplied = haveApplied;
        }

        public boolean isTodayApplied() {
            return todayApplied;
        }

        public void setTodayApplied(boolean todayApplied) {
            this.todayApplied = todayApplied;
        }

        public boolean isReach() {
            return reach;
        }

        public void setReach(boolean reach) {
            this.reach = reach;
        }
    }
}
