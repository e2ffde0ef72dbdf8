/*
 * Holds twelve String values, each reached only through its own getter and setter, with no logic,
 * checks or conversion between them. Only the implicit no-argument constructor exists, so callers
 * build an instance empty and fill it field by field.
 */
package com.dalsalor.common.db.entity;

/**
 * 设备信息
 **/

public class DeviceInfo {
    /**
     * Every field starts as null and stays so until its setter runs; getters return null for any
     * field never set.
     */
    private String ch_1;
    private String devi;
    private String nt;
    private String mid;
    private String isp;
    private String wh;
    private String imsi;
    private String bd;
    private String bm;
    private String cpu;
    private String la;
    private String men;

    public String getCh_1() {
        return ch_1;
    }

    public void setCh_1(String ch_1) {
        this.ch_1 = ch_1;
    }

    public String getDevi() {
        return devi;
    }

    public void setDevi(String devi) {
        this.devi = devi;
    }

    public String getNt() {
        return nt;
    }

    public void setNt(String nt) {
        this.nt = nt;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getBd() {
        return bd;
    }

    public void setBd(String bd) {
        this.bd = bd;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getMen() {
        return men;
    }

    public void setMen(String men) {
        this.men = men;
    }
}
