/*
 * Holds one record of two long identifiers (id and platformid), three strings and two int tip
 * values. It can be filled through the seven-argument constructor or through setters, and no value
 * is checked.
 */
package com.dalsalor.common.db.entity;

public class PlatformInfo  {

    private long id;
    /**
     * Kept separately from id; the two longs are never compared or derived from each other here.
     */
    private long platformid;
    private String coinName;
    private String radio;
    /**
     * Plain ints with no range checks; any value a caller sets is returned unchanged.
     */
    private int singleChargeTips;
    private int mutilChargeTips;
    private String content;

    public int getMutilChargeTips() {
        return mutilChargeTips;
    }

    public void setMutilChargeTips(int mutilChargeTips) {
        this.mutilChargeTips = mutilChargeTips;
    }

    public int getSingleChargeTips() {
        return singleChargeTips;
    }

    public void setSingleChargeTips(int singleChargeTips) {
        this.singleChargeTips = singleChargeTips;
    }

    public String getRadio() {
        return radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public long getPlatformid() {
        return platformid;
    }

    public void setPlatformid(long platformid) {
        this.platformid = platformid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Parameter order is id, platformid, coinName, radio, singleChargeTips, mutilChargeTips,
     * content; the two longs and the two ints can be swapped without a compile error.
     */
    public PlatformInfo(long id, long platformid, String coinName, String radio, int singleChargeTips, int mutilChargeTips, String content) {
        this.id = id;
        this.platformid = platformid;
        this.coinName = coinName;
        this.radio = radio;
        this.singleChargeTips = singleChargeTips;
        this.mutilChargeTips = mutilChargeTips;
        this.content = content;
    }

    /**
     * Leaves id and platformid at 0, the tip ints at 0 and the strings null.
     */
    public PlatformInfo() {
    }
}
