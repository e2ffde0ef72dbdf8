/*
 * Tags one HomeDataResult entry with an int type, taken from the TYPE_ constants, that decides
 * what kind of home-screen row it is. The STRING_ constants are string keys declared next to them,
 * and nothing here maps a key to a type. The two-argument constructor sets both fields at once,
 * and the no-argument constructor leaves type at 0 and data null for setters to fill in later.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class HomeEntity {

    /**
     * The int constants run from 1 to 17 with no gaps or repeats, but they are not written in
     * numeric order: TYPE_BANNER is 1 and comes after TYPE_MOST_PLAY, which is 5.
     */
    public static final int TYPE_TOP_ENTER = 2;
    public static final int TYPE_POPULAR_NEW = 3;
    public static final int TYPE_TITLE = 4;
    public static final int TYPE_MOST_PLAY = 5;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_NEW_GAME = 6;
    public static final int TYPE_TODAY_OPEN = 7;
    public static final int TYPE_GIRL_MOST = 8;
    public static final int TYPE_LOW_SPEND = 9;
    public static final int TYPE_MONTH_BEST = 10;
    public static final int TYPE_STRATEGYG_GAME = 11;
    public static final int TYPE_CARD_GAME = 12;
    public static final int TYPE_HOT_TV = 13;
    public static final int TYPE_BUTTOM_ADS = 14;
    public static final int TYPE_DIVILER_LINE = 15;
    public static final int TYPE_VIDEO = 16;
    public static final int TYPE_LIST = 17;
    /**
     * No TYPE_ constant equals 0, so an entity built with the no-argument constructor and never
     * given setType matches none of them.
     */
    private int type = 0;
    private HomeDataResult.DataBean data;

    /**
     * STRING_ADVERTISE and STRING_BANNER are separate keys, "advertise" and "banner", despite
     * sharing the same trailing comment.
     */
    public static final String STRING_ADVERTISE = "advertise";//广告
    public static final String STRING_BANNER = "banner";//广告
    public static final String STRING_NEW_GAME = "newgame";//新游
    public static final String STRING_TODAY_OPEN = "todayopen";//今日开服
    /**
     * STRING_BOY_MOST has no TYPE_ counterpart, and neither do the legend, anotherspace,
     * threekingdoms, btgame, richcamp, yearbest, herogame and highlyspeak keys.
     */
    public static final String STRING_BOY_MOST = "boymost";
    public static final String STRING_LEGEN_GAME = "legendgame";//传奇类手游
    public static final String STRING_ANOTHER_SPACE = "anotherspace";//异次元手游
    public static final String STRING_LOW_SPEND = "lowspend";//低氪手游
    public static final String STRING_THREE_KINGDOMS = "threekingdoms";//三国手游
    public static final String STRING_BT_GAME = "btgame";//变态手游
    public static final String STRING_RICH_CAMP = "richcamp";//土豪阵营
    public static final String STRING_GIRL_MOST = "girlmost";//女玩家最爱
    public static final String STRING_STRATEGYG_GAME = "strategygame";//策略手游
    public static final String STRING_CARD_GAME = "cardgame";//卡牌手游
    public static final String STRING_MONTH_BEST = "monthbest";//本月最佳
    public static final String STRING_YEAR_BEST = "yearbest";//年度最佳
    public static final String STRING_MOST_PLAY = "mostplay";//最多人玩
    public static final String STRING_POPULAR_NEW = "popularnew";//流行新游
    public static final String STRING_HERO_GAME = "herogame";//英雄手游
    public static final String STRING_HOT_TV_GAME = "hottvgame";//热门手游
    public static final String STRING_HIGHLY_SPEAK = "highlyspeak";//高声语音
    public HomeEntity(){

    }
    /**
     * The style argument goes straight into type, with no check that it matches a TYPE_ constant.
     */
    public HomeEntity(int style, HomeDataResult.DataBean dataBean) {
        data = dataBean;
        type = style;
    }


    public HomeDataResult.DataBean getData() {
        return data;
    }

    public void setData(HomeDataResult.DataBean dataBean) {
        this.data = dataBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
