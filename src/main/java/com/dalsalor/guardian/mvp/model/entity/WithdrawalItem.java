/*
 * Pairs one withdrawal record from WithdrawalsListResult with an int row type, so one list can
 * hold rows of different kinds; the only constructor always sets both, so the default of 0 is seen
 * only before that assignment.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * 提现详情列表item
 */

public class WithdrawalItem {

        /*
       *  0  时间item
       *  1  原来数据
       *
       * */
    private  int type=0;
    /**
     * Public as well as settable, and not checked for null by the constructor or setter.
     */
    public WithdrawalsListResult.DataBeanX.DataBean item ;

    public WithdrawalItem(int type, WithdrawalsListResult.DataBeanX.DataBean item) {
        this.type = type;
        this.item = item;
    }

    public void setItem(WithdrawalsListResult.DataBeanX.DataBean item) {
        this.item = item;
    }

    public WithdrawalsListResult.DataBeanX.DataBean getItem() {
        return item;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
