/*
 * Holds one reply shown under a comment message: the author's id, nickname, icon and VIP name,
 * plus the reply text, creation time and thumb count, all as text read through getters with
 * nothing to change them.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * One reply shown under a comment message.
 */
public class SonComment {

    private String appuserid;
    private String nickname;
    private String icon;
    private String vip_name;
    private String content;
    private String create_time;
    private String thumbs;

    public String getAppuserid() {
        return appuserid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getVip_name() {
        return vip_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getThumbs() {
        return thumbs;
    }
}
