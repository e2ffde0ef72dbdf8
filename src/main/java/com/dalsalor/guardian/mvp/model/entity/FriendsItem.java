/*
 * Pairs a FriendsResult data entry and an app user id with an int flag whose stored value comes
 * from the constructor's style argument. All three fields are plain mutable state with getters and
 * setters.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class FriendsItem {
    //是否登陆
    private int isLogin = 0;
    private FriendsResult.DataBeanX.DataBean resultList;
    private String appuserId;

    /**
     * The style argument goes into isLogin, so the field's default of 0 only holds if a caller
     * passes 0.
     */
    public FriendsItem(int style, String appuserId, FriendsResult.DataBeanX.DataBean result) {
        isLogin = style;
        this.resultList = result;
        this.appuserId = appuserId;
    }

    /**
     * Returns the int itself, not a boolean, so callers compare it against the values they passed
     * in as style.
     */
    public int isLogin() {
        return isLogin;
    }

    public void setLogin(int login) {
        isLogin = login;
    }

    public  FriendsResult.DataBeanX.DataBean getResultList() {
        return resultList;
    }

    public void setResultList(FriendsResult.DataBeanX.DataBean resultList) {
        this.resultList = resultList;
    }

    public String getAppuserId() {
        return appuserId;
    }

    public void setAppuserId(String appuserId) {
        this.appuserId = appuserId;
    }
}
