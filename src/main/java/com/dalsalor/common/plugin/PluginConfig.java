/*
 * Holds package names and fully qualified activity class names as string constants, one per
 * screen. Host screens all begin with HOST_PKG, and each plugin screen begins with its plugin's
 * package constant: PAY_PKG, INTEGRATION_PKG or GAME_SEARCH (a package name despite the wording).
 * The class holds no state and no methods; it is only a shared table of names. Because each value
 * is a compile-time constant built from a literal, Java inlines it into the code that reads it.
 * After editing a value, recompile those users too, or they keep the old text.
 */
package com.dalsalor.common.plugin;

/**
 * Names are stored as plain strings, so the compiler never checks that a class exists; renaming or
 * moving an activity means editing its string here by hand.
 */
public class PluginConfig {

    /**
     * 主包名
     */
    public static final String HOST_PKG = "com.dalsalor.guardian.mvp.ui.activity";

    // 充值插件
    public static final String PAY_PKG = "com.dalsalor.pay";
    // 提币插件
    public static final String INTEGRATION_PKG = "com.dalsalor.integration";
    // 查找游戏插件
    public static final String GAME_SEARCH = "com.dalsalor.game";

    // 支付模块入口
    public static final String PAY_MAIN = "com.dalsalor.pay.PayActivity";

    // 道具闪付
    public static final String GOODSPAY = "com.dalsalor.pay.charge.goods.GoodsChargeActivity";

    // 检测充值记录
    public static final String CHECKGAME = "com.dalsalor.pay.check.CheckGameActivity";

    // 支付订单详情
    public static final String PAY_ORDER_DETAIL = "com.dalsalor.pay.complete.OrderStatusActivity";

    // 搜索页面
    public static final String GAME_SEARCH_ACT = "com.dalsalor.game.SearchActivity";

    // 热门神评
    public static final String GAME_SEARCH_HOT_ACT = "com.dalsalor.game.SearchHotCommentActivity";

    // 提币兑换记录页
    public static final String INTEGRATION_EXCHANGE_RECORD_ACT = "com.dalsalor.integration.mvp.ui.activity.ExchangeRecordActivity";

    // 等级任务
    public static final String INTEGRATION_GRADE_TASK_ACT = "com.dalsalor.integration.mvp.ui.activity.GradeTaskActivity";

    // 积分商城
    public static final String INTEGRATION_INTEGRAL_SHOP_ACT = "com.dalsalor.integration.mvp.ui.activity.IntegralShopActivity";

    // 等级试炼记录
    public static final String INTEGRATION_MY_GRADE_RECORD_ACT = "com.dalsalor.integration.mvp.ui.activity.MyGradeRecordActivity";

    /**
     * From here on each host entry is HOST_PKG followed by "." and a class name. For example, MAIN
     * is HOST_PKG + ".MainActivity". Changing that package means changing every one of these
     * strings to match.
     */
    public static final String MAIN = "com.dalsalor.guardian.mvp.ui.activity.MainActivity";

    /**
     * 分类
     */
    public static final String CLASSIFY_ACT = "com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity";

    /**
     * 好友详情
     */
    public static final String Friends_Detail_ACT = "com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity";

    /**
     * 好友搜索
     */
    public static final String FRIENDS_SEARCH_ACT = "com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity";

    /**
     * 游戏详情页
     */
    public static final String GAME_DETAIL_ACT = "com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity";

    /**
     * 返利Act
     */
    public static final String RebateList_ACT = "com.dalsalor.guardian.mvp.ui.activity.RebateListActivity";

    /**
     * 我的礼包
     */
    public static final String MY_GIFT_ACT = "com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity";

    /**
     * 我的游戏账号
     */
    public static final String MY_GAMEACCOUNT_ACT = "com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity";

    /**
     * 充值记录
     */
    public static final String CHARGE_RECORD_ACT = "com.dalsalor.guardian.mvp.ui.activity.ChargeDescActivity";

    /**
     * 分享
     */
    public static final String SHARE_ACT = "com.dalsalor.guardian.mvp.ui.activity.ShareActivity";

    /**
     * WEB
     */
    public static final String WEB_ACT = "com.dalsalor.guardian.mvp.ui.activity.WebActivity";

    /**
     * 更多游戏
     */
    public static final String MORE_GAME_ACT = "com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity";

    /**
     * 热评
     */
    public static final String HOT_COMMENTS_ACT = "com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity";
}
