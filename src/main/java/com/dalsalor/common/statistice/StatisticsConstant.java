/*
 * Defines the page-source codes "1" through "24" as string constants; each FROM_n holds the
 * decimal text of n and marks the screen a user action came from.
 */
package com.dalsalor.common.statistice;

/**
 * Each constant's comment matches StatisticsService.fromArr at index n-1. For example, FROM_7
 * ("7") pairs with fromArr[6], "VIP价格表". A new code needs its label added to fromArr at the same
 * position to keep the two aligned.
 */
public class StatisticsConstant {
    /**
     * 1.首页底部栏“充值”
     */
    public static final String FROM_1 = "1";
    /**
     * 首页最近充值/下载记录快捷入口
     */
    public static final String FROM_2 = "2";
    /**
     * 游戏详情页
     */
    public static final String FROM_3 = "3";
    /**
     * 首页更多(加上模块名)
     */
    public static final String FROM_4 = "4";
    /**
     * 分类页
     */
    public static final String FROM_5 = "5";
    /**
     * 搜索结果
     */
    public static final String FROM_6 = "6";
    /**
     * VIP价格表
     */
    public static final String FROM_7 = "7";
    /**
     * 充值记录
     */
    public static final String FROM_8 = "8";
    /**
     * 我的领取账号
     */
    public static final String FROM_9 = "9";
    /**
     * 我的下载页
     */
    public static final String FROM_10 = "10";
    /**
     * 积分任务
     */
    public static final String FROM_11 = "11";
    /**
     * 推荐自定义游戏充值
     */
    public static final String FROM_12 = "12";
    /**
     * 推荐商品购买
     */
    public static final String FROM_13 = "13";
    /**
     * 设置安全密码返回
     */
    public static final String FROM_14 = "14";
    /**
     * 领取代金券返回
     */
    public static final String FROM_15 = "15";
    /**
     * 首页
     */
    public static final String FROM_16 = "16";
    /**
     * 首页轮播图
     */
    public static final String FROM_17 = "17";
    /**
     * 福利游戏
     */
    public static final String FROM_18 = "18";
    /**
     * BT游戏
     */
    public static final String FROM_19 = "19";
    /**
     * 推荐页
     */
    public static final String FROM_20 = "20";
    /**
     * 个人中心
     */
    public static final String FROM_21 = "21";

    /**
     * 充值界面
     */
    public static final String FROM_22 = "22";
    /**
     * 圈子
     */
    public static final String FROM_23 = "23";

    /**
     * 我的收益
     */
    public static final String FROM_24 = "24";
}
