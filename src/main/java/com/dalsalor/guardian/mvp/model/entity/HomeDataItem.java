package com.dalsalor.guardian.mvp.model.entity;

public class HomeDataItem {

    /**
     * Flat record of one game entry with getters and setters only; no field is checked or
     * converted.
     */
    private String gamename;
    private int classifygameid;
    /**
     * score, size and opentime are strings, so sorting or comparing them numerically needs parsing
     * first.
     */
    private String score;
    private String platekey;
    private String admin_desc;
    private String img;
    private String url;
    /**
     * downloadnum and od are ints that default to 0, so a missing value reads the same as a real
     * 0.
     */
    private int downloadnum;
    private int od;
    /**
     * frist_discount and refill_discount are strings, stored and returned unchanged.
     */
    private String frist_discount;
    private String refill_discount;
    private String size;
    /**
     * type here is a String, unlike the int type in HomeEntity and KaifuEntity, so the two cannot
     * be compared directly.
     */
    private String type;
    private String opentime;

    /**
     * The getters and setters copy values straight through, and any field that is never set stays
     * null for objects or 0 for ints.
     */
    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getPlatekey() {
        return platekey;
    }

    public void setPlatekey(String platekey) {
        this.platekey = platekey;
    }

    public int getClassifygameid() {
        return classifygameid;
    }

    public void setClassifygameid(int classifygameid) {
        this.classifygameid = classifygameid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAdmin_desc() {
        return admin_desc;
    }

    public void setAdmin_desc(String admin_desc) {
        this.admin_desc = admin_desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDownloadnum() {
        return downloadnum;
    }

    public void setDownloadnum(int downloadnum) {
        this.downloadnum = downloadnum;
    }

    public int getOd() {
        return od;
    }

    public void setOd(int od) {
        this.od = od;
    }

    public String getFrist_discount() {
        return frist_discount;
    }

    public void setFrist_discount(String frist_discount) {
        this.frist_discount = frist_discount;
    }

    public String getRefill_discount() {
        return refill_discount;
    }

    public void setRefill_discount(String refill_discount) {
        this.refill_discount = refill_discount;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }
}
