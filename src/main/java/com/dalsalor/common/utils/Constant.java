/*
 * Holds app-wide constants plus a few non-final static fields that serve as shared global state.
 * It groups build switches, channel and goods codes, pager indexes, game type codes, preference
 * keys, activity and permission request codes, tab titles, storage paths, VIP grade labels and
 * payment codes. The non-final fields (userId, token, imei, DOWNLOAD_PATH, videoUrl, the wifi and
 * notice flags, and the payment type ints) can be reassigned by any code; the int ones start at
 * -1.
 */
package com.dalsalor.common.utils;

import android.os.Environment;

public class Constant {

    /**
     * Being final booleans, these switches change only with a rebuild.
     */
    public static final boolean DEBUG_MODE = true;  //是否是debug版本
    public static final boolean DOWNLOAD_NEED_LOG = false;//普通debug版本上传日志系统需要日志
    /**
     * Channel ids are held as strings, and their values are not in declaration order (9, 5, 3, 4,
     * 14, 6).
     */
    public static final String DANGLE = "9";//当乐
    public static final String GUOPAN = "5";
    public static final String KUAIYONG = "3";//快用
    public static final String KUAIYONGS = "4";
    public static final String TT = "14";
    public static final String YOUXIFAN = "6";

    /**
     * Goods pid codes for regular and custom goods.
     */
    public static final String GoodsPid = "100";
    public static final String CUSTOM_Pid = "200";

    /**
     * Not final, so its value is whatever the last writer set.
     */
    public static String APPCOIN = "";
    /**
     * Goods type codes run 1 to 3, with 3 the custom type.
     */
    public static final String GoodsType_ZB = "1";
    public static final String GoodsType_ZF = "2";
    public static final String GoodsType_ZDY = "3";//自定义


    /**
     * Both wifi switches start false and can be changed at run time.
     */
    public static boolean isWifiEnableToStart = false;//可否wifi自动开启
    public static boolean isWifiEnableToPause = false;//可否wifi自动暂停

    /**
     * Pager indexes cover 0 to 8 with no gaps or repeats, although they are declared out of order;
     * HOME_PAGER is 0.
     */
    public static final int FRIENDS_PAGER = 5;
    public static final int COMMENTS_PAGER = 4;
    public static final int USER_AGENT_PAGER = 3;
    public static final int CHARGE_PAGER = 2;
    public static final int GAME_PAGER = 1;
    public static final int HOME_PAGER = 0;
    public static final int CLASSIFY_PAGER = 6;
    public static final int INTEGRATION_TASK = 7;
    public static final int INTEGRATION_SHOP = 8;

    /**
     * Game type codes: 2 is a plain game, 3 a download, 4 an H5 game and 5 a goods H5 game, so
     * code order does not match declaration order.
     */
    public static final String isDownload = "3";
    public static final String isGames = "2";
    public static final String isH5Games = "4";
    public static final String isGoodsH5Games = "5";
    public static final String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\n" +
            "JTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\n" +
            "biH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\n" +
            "Su2yBAHy4lV+AkeuXQIDAQAB";

    //测试账号ID
    public static final String DEFAULT_ACCOUNT = "1";

    /**
     * -1 marks these ints as not yet set.
     */
    public static int userId = -1;
    public static int subChannelId = -1;
    public static int versionCode = -1;
    public static String token = "";
    public static String DOWNLOAD_PATH = "";
    public static String imei = "";
    public static String ICON_DEFAULT = "http://cdn.example/upfiles/image/1.jpg";

    //登陆页面是否已经初始化
    public static final String LOGIN_INIT = "LOGIN_INIT";
    //插件游戏页面是否已经初始化
    public static final String PLUGIN_INIT = "PLUGIN_INIT";
    //今日开服
    public static final String TODAY_SERVICE = "今日开服";
    //即将开服
    public static final String TOMORROW_SERVICE = "即将开服";
    //历史开服
    public static final String HISTORY_SERVICE = "历史开服";
    //所有开服
    public static final String OTHER_SERVICE = "不限开服";

    /**
     * Preference keys for first-time flags; each value is distinct, and the FIRST_OPNE names are
     * used as spelled.
     */
    public static final String FIRST_OPEN = "first_open";//第一次打开app
    public static final String FIRST_OPNE_HOME = "first_open_home";
    public static final String FIRST_OPNE_MY_DOWNLOAD = "first_open_my_download";
    public static final String FIRST_DOWNLOAD = "first_download";//第一次开始下载游戏
    public static final String FIRST_GAME_INFO = "first_game_info";//第一次查看游戏信息
    public static final String FIRST_GAME_RECHARGE = "first_game_recharge";//第一次查看游戏充值
    public static final String FIRST_DISCOUNT = "first_discount";//第一次查看折扣页面

    // 支付宝，微信支付标记  直接从充值页面跳入
    public static final String ORDER_TYPE = "order_type";

    /**
     * Activity request codes 1001 to 1003 stay apart from the result code 3001.
     */
    public static final int CAMERA_REQUEST_CODE = 1001;  //系统相机
    public static final int GALLERY_REQUEST_CODE = 1002;  //系统相册
    public static final int CROP_REQUEST_CODE = 1003;  //裁剪
    public static final int INSTALL_RESULT_CODE = 3001;  //安装成功


    /**
     * Tab titles for the game detail screen, stored as display text.
     */
    public static final String GAME_DETAIL_FRAGMENT = "详情";
    public static final String GAME_GIFT_FRAGMENT = "礼包";
    public static final String GAME_WELFARE_FRAGMENT = "福利";
    public static final String GAME_KAIFU_FRAGMENT = "开服";
    public static final String GAME_VIP_FRAGMENT = "VIP";
    public static final String GAME_STRATEGY_FRAGMENT = "攻略";
    public static final String GAME_COMMENT_FRAGMENT = "评论";

    /**
     * Both paths are computed once, when the class loads; FILE_PATH has no trailing slash but
     * PICTURE_DIR has one, so callers join file names to them differently.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/守游/download";
    public static final String PICTURE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/守游/pictures/";
    //用户等级
    public static final String USER_GRADE_VIP0 = "VIP0";
    public static final String USER_GRADE_VIP1 = "VIP1";
    public static final String USER_GRADE_VIP2 = "VIP2";
    public static final String USER_GRADE_VIP3 = "VIP3";
    public static final String USER_GRADE_VIP4 = "VIP4";
    public static final String USER_GRADE_VIP5 = "VIP5";
    public static final String USER_GRADE_VIP6 = "VIP6";

    public static final String IS_FIRST_SHOW_CHARGE_TIPS = "is_first_show_charge";
    //    自定义申请权限REQUEST_CODE
    public static final int REQUEST_CODE_CAMERA = 0x00000010;

    /**
     * Permission request codes are multiples of 8: 0x08 is 8 for all permissions, 0x10 is 16 for
     * camera, 0x18 is 24, 0x20 is 32, 0x28 is 40, 0x30 is 48, 0x38 is 56 and 0x40 is 64, so no two
     * are the same.
     */
    public static final int REQUEST_CODE_READ_PHONE_STATE = 0x00000018;
    public static final int REQUEST_CODE_ACCESS_FINE_LOCATION = 0x00000028;
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 0x00000020;
    public static final int REQUEST_CODE_READ_CONTACTS = 0x00000030;
    public static final int REQUEST_CODE_RECORD_AUDIO = 0x00000038;
    public static final int REQUEST_CODE_RECEIVE_SMS = 0x00000040;
    public static final int REQUEST_CODE_ALL = 0x00000008;//权限一次申请所有权限

    public static final String LOCATION = "LOCATION";
    /**
     * The constant named PHOTE holds the text "PHOTO".
     */
    public static final String PHOTE = "PHOTO";

    //系统类型 Android
    public static final String OS = "1";
    //是否需要发广播
    public static boolean HAS_REQUEST_NOTICE = false;
    //是否是第一次打开app广播
    public static boolean IS_SHOW_HOME = true;
    //是否设置过支付密码
    public static final String IS_PAYPWD = "1";
    //支付显示充值
    public static final String SHOW_RECHARGE_PAY = "1";
    //支付不显示充值
    public static final String NOT_SHOW_RECHARGE_PAY = "2";

    /**
     * Follows payment display codes 1 and 2; IS_PAYPWD also uses "1", so context tells these equal
     * values apart.
     */
    public static final String SHOW_RECHARGE = "3";


    /**
     * Non-final, so it holds the last value written.
     */
    public static String videoUrl = "";


    /**
     * Payment type codes: 2 for WECHAT_TYPE and 1 for ALIPAY_TYPE; neither is final.
     */
    public static int WECHAT_TYPE = 2;

    public static int ALIPAY_TYPE = 1;

}
