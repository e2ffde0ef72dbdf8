/*
 * Groups three strings, vip, power and condition, which are set together by the only constructor
 * and can be changed later through setters. Because there is no no-argument constructor, every
 * instance must be created with all three values.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class VipAndPowerEntity {
    private String vip;
    private String power;
    private String condition;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public VipAndPowerEntity(String vip, String power, String condition) {
        this.vip = vip;
        this.power = power;
        this.condition = condition;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
