/*
 * Holds eleven String values for a user, filled through the full constructor or setters, and
 * renders them all in toString. Numeric-looking values such as balance and score_level are kept as
 * text, so callers must parse them before doing arithmetic.
 */
package com.dalsalor.common.db.entity;

/**
 * 记录当前登录的用户
 */
public class UserDataBean {

    private  String userid;
    private  String id;
    /**
     * Stored as text; no parsing or format check happens here.
     */
    private  String balance;
    /*绑定的手机号*/
    private  String phone;
    private  String paypwd;
    private  String nickname;
    private  String icon;
    private  String subcid;
    private  String score_level;
    private  String vip_name;
    private  String token;


    /**
     * All eleven parameters are Strings in declaration order, so the compiler cannot catch two
     * arguments passed in the wrong position.
     */
    public UserDataBean(String userid, String id, String balance, String phone, String paypwd, String nickname, String icon, String subcid, String score_level, String vip_name, String token) {
        this.userid = userid;
        this.id = id;
        this.balance = balance;
        this.phone = phone;
        this.paypwd = paypwd;
        this.nickname = nickname;
        this.icon = icon;
        this.subcid = subcid;
        this.score_level = score_level;
        this.vip_name = vip_name;
        this.token = token;
    }


    /**
     * Every field starts null until a setter runs.
     */
    public UserDataBean(){}
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getSubcid() {
        return subcid;
    }

    public void setSubcid(String subcid) {
        this.subcid = subcid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getScore_level() {
        return score_level;
    }

    public void setScore_level(String score_level) {
        this.score_level = score_level;
    }

    /**
     * Each field is written as name='value' in declaration order; a null prints as the text null,
     * so with only userid set to 7 the result begins {userid='7', id='null', balance='null'. All
     * eleven fields appear, including paypwd and token.
     */
    @Override
    public String toString() {
        return "{" +
                "userid='" + userid + '\'' +
                ", id='" + id + '\'' +
                ", balance='" + balance + '\'' +
                ", phone='" + phone + '\'' +
                ", paypwd='" + paypwd + '\'' +
                ", nickname='" + nickname + '\'' +
                ", icon='" + icon + '\'' +
                ", subcid='" + subcid + '\'' +
                ", score_level='" + score_level + '\'' +
                ", vip_name='" + vip_name + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
