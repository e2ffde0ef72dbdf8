/*
 * Wraps one MoreGameResult data entry with an int style that the constructor sets or that
 * setmStyle assigns later.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class MoreGameEntity {

    /**
     * Only these two style values are named; any other int is accepted without a check.
     */
    public static final int STYLE_ONE = 1;
    public static final int STYLE_TWO = 2;
    private MoreGameResult.DataBeanX.DataBean dataBeanX;
    private int mStyle;
    /**
     * Leaves mStyle at 0, which equals neither STYLE_ONE nor STYLE_TWO, and leaves dataBeanX null.
     */
    public MoreGameEntity(){

    }

    public MoreGameEntity(int style, MoreGameResult.DataBeanX.DataBean dataBean) {
        dataBeanX = dataBean;
        mStyle = style;
    }

    public MoreGameResult.DataBeanX.DataBean getDataBeanX() {
        return dataBeanX;
    }

    public void setDataBeanX(MoreGameResult.DataBeanX.DataBean dataBeanX) {
        this.dataBeanX = dataBeanX;
    }

    public int getmStyle() {
        return mStyle;
    }

    public void setmStyle(int mStyle) {
        this.mStyle = mStyle;
    }
}
