package com.dalsalor.guardian.mvp.model.entity;

/**
 * The pay types offered: data is the recharge switch, one of Constant.SHOW_RECHARGE_PAY,
 * NOT_SHOW_RECHARGE_PAY and SHOW_RECHARGE.
 */
public class PayTypeResult {

    private int code;
    private String msg;
    /**
     * Null when absent, and then equal to none of the three switch values.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
