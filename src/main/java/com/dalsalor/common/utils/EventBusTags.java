/*
 * String tags for events, named as interface fields and so implicitly public static final
 * compile-time constants. All values are distinct; most are the field name in lower case, but a
 * few differ from their names.
 */
package com.dalsalor.common.utils;

public interface EventBusTags {
    String LOGIN_RESULT_DATA = "login_result_data";
    /**
     * The value reads "is_setpaypwd", spelled differently from the field name.
     */
    String IS_SERPAYPWD = "is_setpaypwd";
    String UPDATE_NICK_NAME = "update_nick_name";
    String UPDATE_FRIENDS = "update_friends";
    String FRIENDS_TO_DETAIL = "friends_to_detail";
    /**
     * UPDATE_COMMENT and COMMENT_UPDATE are two separate tags whose values use the same words in
     * swapped order.
     */
    String UPDATE_COMMENT = "update_comment";
    String UPDATE_BALANCE = "update_balance";
    String COMMENT_UPDATE = "comment_update";

    //账号中多处跳转到充值界面
    String TO_CHARGE_DETAIL = "to_charge_detail";

    String VOUCHER_CHECK = "voucher_check";

    //跳转到查看详情
    String TO_CHECK_GAME = "to_check_game";
    //退出登录
    String LOGIN_OUT = "login_out";

    //跳转至我的懿钱包
    String TO_MY_ACCOUNT = "to_my_account";
    /**
     * The value keeps the short form "to_ptb" as it stands.
     */
    String TO_PTB = "to_ptb";
    //提币页面提交刷新金额
    String TO_ACCOUNT_MONEY = "to_account_money";

    //安装完后删除
    String DELETE_AFTER_INSTALL = "delete_after_install";
    //安装完后删除
    String DOWNLOAD_TASK_INSTALL = "download_task_install";
    //安装完成后开启监听
    String LISTEN_DOWNLOAD_FINISH = "listen_download_finish";
    //停止监听已经安装完成的游戏
    String STOP_LISTEN_DOWNLOAD_FINISH = "stop_listen_download_finish";

    String SHOW_STEP_VIEW = "show_step_view";
    //wifi下载
    String WIFI_STATE_CHANGE = "wifi_state_change";

    /**
     * The value "full_window" does not follow the field name.
     */
    String REQUEST_WINDOWS = "full_window";

    String NETWORK_CLOSE_DIALOG = "network_close_dialog";

    String SHARE_APP = "share_app";
    String GET_SUBPACKAGE = "get_subpackage";
    String SHOW_GAME_LOADING = "show_game_loading";
    //后台上传安装成功的game后返回
    String UPLOAD_INSTALL_GAMES = "upload_install_games";

    /**
     * The field name is spelled GAEM, but the value is "get_game_gift".
     */
    String GET_GAEM_GIFT = "get_game_gift";
    String GET_H5_GAME_URL = "get_h5_game_url";

    String H5_SHARE = "h5_share";
    String SHARE_SCORE_ADD = "share_score_add";

    String GAME_DETAIL_DETACH = "game_detail_detach";

    String UPDATE_HOME_PAGE = "update_home_page";

    String TO_DOWNLOAD_ACTIVITY = "to_download_activity";
    //进入极速开游后 极速开游是否需要push通知  下载进度
    String GAME_DOWNLOAD_PUSH_MESSAGE = "game_download_push_message";
    //注册推送接口后 上报游戏下载进度
    String POST_DOWNLOAD_RECORD = "post_download_record";
    //注册推送接口后 根据是否首次上报 批量上报下载记录
    String POST_ALL_DOWNLOAD_RECORD = "post_all_download_record";
    //更新当前下载游戏进度
    String UPDATE_DOWNLOAD_MESSAGE = "update_download_message";
    //推送通知跳转到首页后 开启获取通知窗口
    String REQUEST_NOTICE_WINDOW = "request_notice_window";
}
