package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * VIP levels prepared for display: the level names, their power and condition, their money
 * thresholds, the discount table (per platform: the name on a first load, then one amount per
 * level) and the platforms.
 */
public class VipParserData {

    private List<String> levels;
    private List<VipAndPowerEntity> powers;
    /**
     * Integer thresholds, paired by index with levels.
     */
    private List<Integer> money;
    /**
     * A flat list, not one entry per level. Each platform contributes its name only on a first
     * load, then one amount per level, so the stride depends on the load.
     */
    private List<String> discounts;
    private List<VipResult.DataBeanX.Result.Platform> platforms;

    /**
     * Keeps the lists it is given without copying. Later changes by the caller show through the
     * getters.
     */
    public VipParserData(List<String> levels, List<VipAndPowerEntity> powers, List<Integer> money,
                         List<String> discounts, List<VipResult.DataBeanX.Result.Platform> platforms) {
        this.levels = levels;
        this.powers = powers;
        this.money = money;
        this.discounts = discounts;
        this.platforms = platforms;
    }

    public List<String> getLevels() {
        return levels;
    }

    public List<VipAndPowerEntity> getPowers() {
        return powers;
    }

    public List<Integer> getMoney() {
        return money;
    }

    public List<String> getDiscounts() {
        return discounts;
    }

    public List<VipResult.DataBeanX.Result.Platform> getPlatforms() {
        return platforms;
    }
}
