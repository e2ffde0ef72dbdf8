/*
 * Holds the string values of one advert click for the advert actions to read: each field has a
 * setter, and each field except type also has a getter. Every field is a String, so numeric values
 * such as ids stay text until an action parses them, and any field may be null or empty when the
 * advert map lacks it.
 */
package com.dalsalor.common.advert.Action;

/**
 * Fields of one advert click, filled by BaseAction.parseIntent from the advert map.
 */
public class AdParams {
    /**
     * Search text for StrategySearchAction; when null or empty, that action starts the search
     * screen with no extras.
     */
    private String content;
    private String key;
    private String platformid;
    private String categoryid;
    private String opentime;
    /**
     * Game id that WelfareAction parses with Integer.parseInt, after checking that it is non-empty
     * and digits only.
     */
    private String classifygameid;
    /**
     * Address that UrlAction passes as the url extra; a null or empty value means no screen is
     * started.
     */
    private String url;
    private String gamename;
    private String gameicon;
    private String type;
    /**
     * Welfare id, parsed as an int by WelfareAction together with classifygameid; both must pass
     * its digit check.
     */
    private String link_id;
    private String arttype;
    private String frienduid;
    private String style;
    private String name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public String getClassifygameid() {
        return classifygameid;
    }

    public void setClassifygameid(String classifygameid) {
        this.classifygameid = classifygameid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getArttype() {
        return arttype;
    }

    public void setArttype(String arttype) {
        this.arttype = arttype;
    }

    public String getFrienduid() {
        return frienduid;
    }

    public void setFrienduid(String frienduid) {
        this.frienduid = frienduid;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
