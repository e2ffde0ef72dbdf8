/*
 * Builds and dispatches the app's HTTP calls to the game-center backend as static, fire-and-forget
 * methods. Most methods fill a RequestParams with identity values read from AppParamsUtils at call
 * time, such as cid, phone, token, versionCode and appuserid, and sometimes subcid or the IMEI.
 * They then add their own arguments, wrap everything with CommonRequest.createGetRequest or
 * createPostRequest, and hand the request to CommonOkHttpClient with a DisposeDataHandle built
 * from the caller's listener and cls. Nothing is returned, so a caller sees the outcome only
 * through that listener. The class keeps no state of its own and needs no call order. The three
 * pay methods and getGameAccount also sign a sorted subset of their fields together with a
 * timestamp in seconds.
 */
package com.dalsalor.common.okhttp;

import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.okhttp.request.CommonRequest;
import com.dalsalor.common.okhttp.request.RequestParams;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.Rsa;

import java.util.TreeMap;

/**
 * 描述：请求中心类
 */
public class RequestCenter {

    /**
     * 发送广告图片请求（当前为空实现）
     */
    public static void sendImageAdRequest(String url, DisposeDataListener disposeDataListener) {
    }

    /**
     * Pass-through GET: the caller supplies both the url and the parameters, so nothing from
     * AppParamsUtils is added here. Any identity fields the server expects must already be in
     * params. The listener and cls travel together inside one DisposeDataHandle to
     * CommonOkHttpClient.get.
     */
    public static void getRecommendGoods(String url, RequestParams params, DisposeDataListener disposeDataListener, Class<?> cls) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Same pass-through shape as getRecommendGoods: a GET to the caller's url carrying only the
     * caller's params, with no identity fields added by this class.
     */
    public static void getExchangeGoodsInfo(String url, RequestParams params, DisposeDataListener disposeDataListener, Class<?> cls) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Also a plain GET to the caller's url. This method adds nothing to params, so whatever the
     * exchange needs, including any token or user id, has to be put there by the caller.
     */
    public static void ExchangeGoodsAdd(String url, RequestParams params, DisposeDataListener disposeDataListener, Class<?> cls) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Pass-through GET. The result reaches the caller only through disposeDataListener, and cls is
     * handed along unchanged inside the DisposeDataHandle.
     */
    public static void getUserScore(String url, RequestParams params, DisposeDataListener disposeDataListener, Class<?> cls) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * GET to a fixed endpoint whose parameters are built here: the two arguments, os "1", the
     * current token and cid. Unlike most builders below, it sends no phone, versionCode or
     * appuserid.
     */
    public static void getPluginInfo(String versionCode, String plugarr, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams params = new RequestParams();
        params.put("versionCode", versionCode);
        params.put("plugarr", plugarr);
        params.put("os", "1");
        params.put("token", AppParamsUtils.getToken());
        // The + "" turns whatever getCid returns into a String through concatenation, because
        // every value this class passes to put is a String. The same idiom is used for cid, subcid
        // and versionCode throughout the class.
        params.put("cid", AppParamsUtils.getCid() + "");
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/index/plugUpdate", params),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Pass-through GET with caller-built params and url. The listener and cls are bundled exactly
     * as in the other pass-through methods.
     */
    public static void getMyScoreList(String url, RequestParams params, DisposeDataListener disposeDataListener, Class<?> cls) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Pass-through GET. Any paging or filtering for the task list must already be in the caller's
     * params, since nothing is added here.
     */
    public static void getGradeTaskList(String url, RequestParams params, DisposeDataListener disposeDataListener, Class<?> cls) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Pass-through GET. It is sent as a query even though it records a sign-in; whatever
     * identifies the user has to come from the caller's params.
     */
    public static void userSignIn(String url, RequestParams params, DisposeDataListener disposeDataListener, Class<?> cls) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Sends the six-field identity base with no arguments of its own: cid, phone, os, versionCode,
     * appuserid and token. Most builder methods below start from this same base before adding
     * their own keys, though the insertion order varies from method to method.
     */
    public static void getPlatform(DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/index/getplatform", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus gamearr. This method sets gamearr to an empty string; it takes no list
     * from the caller.
     */
    public static void getRecentGames(DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("gamearr", "");
        requestParams.put("token", AppParamsUtils.getToken());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/latelyPayGame", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity-only GET with the same six keys as getPlatform, inserted in a different order. It
     * takes no arguments, so the reply depends only on the current AppParamsUtils values.
     */
    public static void getBanlance(DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/user/getAppBalance", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus the search text and the page, both passed through as given. page is a
     * String, so the caller formats the page number, e.g. "1" for the first page.
     */
    public static void getSearchGames(String gameName, String page, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("gamename", gameName);
        requestParams.put("page", page);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/gamenameDropListtwo", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity-only GET. Like getBanlance, the request changes only when the values returned by
     * AppParamsUtils change.
     */
    public static void getMiniLading(DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/getMinimumLading", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus the three game-account arguments. The key here is the camel-case
     * playAccount, whereas getDiscount sends an account under the lower-case key playaccount, so
     * the two keys are not interchangeable.
     */
    public static void getUserAccount(String playAccount, String pid, String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("playAccount", playAccount);
        requestParams.put("pid", pid);
        requestParams.put("gameid", gameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/recharge/checkUser", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid and gameid, sent as a GET. The reply is delivered to the listener and
     * cls through the DisposeDataHandle like every other call.
     */
    public static void getGameCanPay(String pid, String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("pid", pid);
        requestParams.put("gameid", gameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/checkGamePayType", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity-only GET with the six base fields and no arguments.
     */
    public static void getUserService(DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/getAppInfo", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid, gameid, channel and the play account. The account goes out under the
     * lower-case key playaccount, unlike getUserAccount and getPayIntergration, which use
     * playAccount.
     */
    public static void getDiscount(String pid, String gameid, String playAccount, String channel, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("pid", pid);
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("playaccount", playAccount);
        requestParams.put("channel", channel);
        requestParams.put("gameid", gameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/recharge/playAccountdiscount", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid and gameid. getPlayGameAccount, just below, sends pfgameid instead of
     * gameid.
     */
    public static void getPayAccount(String pid, String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("pid", pid);
        requestParams.put("gameid", gameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/user/checkGetAcccount", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid and pfgameid. The second argument is sent under the same name it has
     * here, pfgameid, not gameid.
     */
    public static void getPlayGameAccount(String pid, String pfgameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("pid", pid);
        requestParams.put("pfgameid", pfgameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/user/getPayGameaccount", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * The only GET here that signs its request. A separate TreeMap holds the seven signed values,
     * cid, pfgameid, appuserid, timestamp, os, gaid and phone, while token and versionCode travel
     * unsigned.
     */
    public static void getGameAccount(String gaid, String pfgameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Seconds since the epoch: the integer division drops the milliseconds, so 1700000000123
        // ms gives "1700000000". The same string goes into both the signed map and the sent
        // params. Reading the clock a second time could cross a second boundary and make the two
        // differ.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Logs the timestamp through LogUtils.e under the tag timestamp before it is used for
        // signing.
        LogUtils.e("timestamp", timestamp);
        // TreeMap keeps its String keys in alphabetical order, so the insertion order below does
        // not matter. The keys end up as appuserid, cid, gaid, os, pfgameid, phone, timestamp, and
        // Esswww.convert receives the map in that order.
        TreeMap<Object, Object> param = new TreeMap<>();
        param.put("cid", AppParamsUtils.getCid() + "");
        param.put("pfgameid", pfgameid);
        param.put("appuserid", AppParamsUtils.getAppUserid());
        param.put("timestamp", timestamp);
        param.put("os", "1");
        param.put("gaid", gaid);
        param.put("phone", AppParamsUtils.getPhone());
        // Esswww.convert flattens the sorted map into one string. stringFromJNI then takes the
        // application and that string and returns the value sent as sign. Any change to the keys
        // or values put into param changes the sign.
        String str_param = Esswww.convert(param);
        String sign = Esswww.stringFromJNI(AppParamsUtils.getApplication(), str_param);
        // The sent params are built independently of param. cid, appuserid, gaid, pfgameid, os and
        // phone are read again from the same getters and arguments, so they carry the values that
        // were just signed.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("gaid", gaid);
        requestParams.put("pfgameid", pfgameid);
        // sign and timestamp are added after the unsigned fields. The timestamp is the exact
        // string that was signed a few lines above.
        requestParams.put("sign", sign);
        requestParams.put("timestamp", timestamp);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/user/getGameAccount", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //点击支付宝支付
    public static void aliPay(String pid, String account, String amount, String pfgameid, String channel,
                              String channelName, String pfgamename, String password, String server,
                              String rolename, String userremark, String inputaccount, String qq,
                              String goodsnumber, String goodsid, String wap, String voucher_code,
                              DisposeDataListener disposeDataListener, Class<?> cls) {
        // Builds a POST form in three parts: the identity fields, then each order argument under
        // its own key, then timestamp and sign. Only eight values are signed: cid, phone,
        // appuserid, amount, pid, os, pfgameid and timestamp. Fields such as account, password,
        // server or voucher_code are sent but are not covered by the sign.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("pid", pid);
        requestParams.put("account", account);
        requestParams.put("amount", amount);
        requestParams.put("pfgameid", pfgameid);
        requestParams.put("channel", channel);
        requestParams.put("channelName", channelName);
        requestParams.put("pfgamename", pfgamename);
        requestParams.put("password", password);
        requestParams.put("server", server);
        requestParams.put("rolename", rolename);
        requestParams.put("userremark", userremark);
        requestParams.put("inputaccount", inputaccount);
        requestParams.put("qq", qq);
        requestParams.put("goodsnumber", goodsnumber);
        requestParams.put("goodsid", goodsid);
        requestParams.put("wap", wap);
        requestParams.put("voucher_code", voucher_code);
        // Timestamp in whole seconds, read from the clock once and reused for both the signed map
        // and the form field.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Sorted by key, the signed set reads amount, appuserid, cid, os, pfgameid, phone, pid,
        // timestamp. pfgameid precedes phone because f sorts before h, and phone precedes pid
        // because h sorts before i.
        TreeMap<Object, Object> param = new TreeMap<>();
        param.put("cid", AppParamsUtils.getCid() + "");
        param.put("phone", AppParamsUtils.getPhone());
        param.put("appuserid", AppParamsUtils.getAppUserid());
        param.put("amount", amount);
        param.put("pid", pid);
        param.put("os", "1");
        param.put("pfgameid", pfgameid);
        param.put("timestamp", timestamp);
        // The sign is computed from param alone, so the order fields added to requestParams above
        // have no effect on it.
        String str_param = Esswww.convert(param);
        String sign = Esswww.stringFromJNI(AppParamsUtils.getApplication(), str_param);
        // timestamp and sign are appended last, after the sign has been computed from param.
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        // Sent as a POST form rather than as a GET query. Only the three pay methods, login,
        // commitRebate and setPaypwd post.
        CommonOkHttpClient.post(CommonRequest.createPostRequest("https://api.gamecenter.example/index/recharge/rechargeali", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //点击平台币支付
    public static void ptbPay(String pid, String account, String amount, String pfgameid, String channel,
                              String channelName, String pfgamename, String password, String paypassword,
                              String server, String rolename, String userremark, String inputaccount, String qq,
                              String goodsnumber, String goodsid, String wap, String voucher_code,
                              DisposeDataListener disposeDataListener, Class<?> cls) {
        // Same build and signing steps as aliPay, with one extra form field, paypassword. Like the
        // other order fields, paypassword is not part of the signed set; only that field and the
        // endpoint differ from aliPay.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("pid", pid);
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("account", account);
        requestParams.put("amount", amount);
        requestParams.put("pfgameid", pfgameid);
        requestParams.put("channel", channel);
        requestParams.put("channelName", channelName);
        requestParams.put("pfgamename", pfgamename);
        requestParams.put("password", password);
        requestParams.put("paypassword", paypassword);
        requestParams.put("server", server);
        requestParams.put("rolename", rolename);
        requestParams.put("userremark", userremark);
        requestParams.put("inputaccount", inputaccount);
        requestParams.put("qq", qq);
        requestParams.put("goodsnumber", goodsnumber);
        requestParams.put("goodsid", goodsid);
        requestParams.put("wap", wap);
        requestParams.put("voucher_code", voucher_code);
        // Single clock read in seconds, shared by the signed map and the form field exactly as in
        // aliPay.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Same eight signed keys as aliPay, so the string handed to Esswww.convert has the same
        // sorted layout for the same inputs.
        TreeMap<Object, Object> param = new TreeMap<>();
        param.put("cid", AppParamsUtils.getCid() + "");
        param.put("phone", AppParamsUtils.getPhone());
        param.put("appuserid", AppParamsUtils.getAppUserid());
        param.put("amount", amount);
        param.put("pid", pid);
        param.put("os", "1");
        param.put("pfgameid", pfgameid);
        param.put("timestamp", timestamp);
        String str_param = Esswww.convert(param);
        String sign = Esswww.stringFromJNI(AppParamsUtils.getApplication(), str_param);
        // Added only after the sign exists, matching the order used by aliPay and wechatPay.
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        // Posted to a different endpoint from aliPay; the form and the signing scheme otherwise
        // match.
        CommonOkHttpClient.post(CommonRequest.createPostRequest("https://api.gamecenter.example/index/recharge/rechargeshouyou", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //点击微信支付
    public static void wechatPay(String pid, String account, String amount, String pfgameid, String channel,
                                 String channelName, String pfgamename, String password, String server,
                                 String rolename, String userremark, String inputaccount, String qq,
                                 String goodsnumber, String goodsid, String wap, String voucher_code,
                                 DisposeDataListener disposeDataListener, Class<?> cls) {
        // Field for field the same form and signed set as aliPay, posted to a different endpoint.
        // The three pay methods each repeat the signing block, so a change to the signed keys has
        // to be made in all three.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("pid", pid);
        requestParams.put("account", account);
        requestParams.put("amount", amount);
        requestParams.put("pfgameid", pfgameid);
        requestParams.put("channel", channel);
        requestParams.put("channelName", channelName);
        requestParams.put("pfgamename", pfgamename);
        requestParams.put("password", password);
        requestParams.put("server", server);
        requestParams.put("rolename", rolename);
        requestParams.put("userremark", userremark);
        requestParams.put("inputaccount", inputaccount);
        requestParams.put("qq", qq);
        requestParams.put("goodsnumber", goodsnumber);
        requestParams.put("goodsid", goodsid);
        requestParams.put("wap", wap);
        requestParams.put("voucher_code", voucher_code);
        // Timestamp in seconds, taken once for both uses.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Same sorted eight-key signed set as the other two pay methods.
        TreeMap<Object, Object> param = new TreeMap<>();
        param.put("cid", AppParamsUtils.getCid() + "");
        param.put("phone", AppParamsUtils.getPhone());
        param.put("appuserid", AppParamsUtils.getAppUserid());
        param.put("amount", amount);
        param.put("pid", pid);
        param.put("os", "1");
        param.put("pfgameid", pfgameid);
        param.put("timestamp", timestamp);
        String str_param = Esswww.convert(param);
        String sign = Esswww.stringFromJNI(AppParamsUtils.getApplication(), str_param);
        // timestamp and sign go in after every order field, as in aliPay and ptbPay.
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        // POST to the third payment endpoint.
        CommonOkHttpClient.post(CommonRequest.createPostRequest("https://api.gamecenter.example/index/recharge/wechat", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid and pfgameid. The endpoint path uses capitalised Index segments,
     * while most others in this class use lower case.
     */
    public static void getGameDenomination(String pid, String pfgameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("pid", pid);
        requestParams.put("pfgameid", pfgameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/Index/getGameDenomination", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus goodsid, sent as a GET.
     */
    public static void checkGameIsLogin(String goodsid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("goodsid", goodsid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/Index/checkGoodsIslogin", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid and gameid.
     */
    public static void getClassFyGameid(String pid, String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("pid", pid);
        requestParams.put("gameid", gameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/getClassGameid", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid and gameid. Here token is inserted second, but that only changes
     * insertion order, not which keys are sent.
     */
    public static void getDownloadUrl(String pid, String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("pid", pid);
        requestParams.put("gameid", gameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/getGameDownload", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid, gameid, gamename and the IMEI, read from the static field
     * Constant.imei. getSubPackage calls the same endpoint but reads the IMEI from
     * AppParamsUtils.getIMEI and sends no phone, token or appuserid.
     */
    public static void toSubpackage(String pid, String gameid, String gamename, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("pid", pid);
        requestParams.put("gameid", gameid);
        requestParams.put("gamename", gamename);
        requestParams.put("imei", Constant.imei);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/subpackage", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus pid and pfgameid, used for the voucher list at charge time.
     */
    public static void getVoucherList(String pid, String pfgameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("pid", pid);
        requestParams.put("pfgameid", pfgameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/integralmall/chargeMyVoucherList", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity-only GET. The current token from AppParamsUtils.getToken is among the fields sent.
     */
    public static void checkToken(DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/user/getNowToken", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Posts the account and password with cid, phone, os, versionCode and appuserid. Unlike most
     * methods here it never calls AppParamsUtils.getToken, so no token key is sent.
     */
    public static void login(String account, String password, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("account", account);
        requestParams.put("password", password);
        CommonOkHttpClient.post(CommonRequest.createPostRequest("https://api.gamecenter.example/index/user/userLogin", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus the order's amount, voucher_value, game and account details, sent as a
     * GET query rather than a POST. The account key here is playAccount in camel case.
     */
    public static void getPayIntergration(String pid, String pfgameid, String amount, String voucher_value,
                                          String pfgamename, String playAccount, String channel, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("pid", pid);
        requestParams.put("pfgameid", pfgameid);
        requestParams.put("pfgamename", pfgamename);
        requestParams.put("playAccount", playAccount);
        requestParams.put("channel", channel);
        requestParams.put("amount", amount);
        requestParams.put("voucher_value", voucher_value);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/recharge/getGameRechargeScore", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus gameid. The endpoint path is under user rather than index.
     */
    public static void getRebateMsg(String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("gameid", gameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/user/gameActivityInfo", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base plus account, gameid, type, datetime and activity_type. commitRebate sends the
     * same five values with more fields added.
     */
    public static void getChargeMoney(String account, String gameid, String type, String activity_type,
                                      String datetime, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("gameid", gameid);
        requestParams.put("account", account);
        requestParams.put("type", type);
        requestParams.put("datetime", datetime);
        requestParams.put("activity_type", activity_type);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/user/getGameActivityMoney", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * POSTs the rebate application. It sends the identity base with subcid added, the same five
     * values as getChargeMoney, and then server, nickname and remark.
     */
    public static void commitRebate(String account, String gameid, String type, String activity_type,
                                    String datetime, String server, String nickname, String remark,
                                    DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("subcid", AppParamsUtils.getSubCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("gameid", gameid);
        requestParams.put("account", account);
        requestParams.put("type", type);
        requestParams.put("datetime", datetime);
        requestParams.put("activity_type", activity_type);
        requestParams.put("server", server);
        requestParams.put("nickname", nickname);
        requestParams.put("remark", remark);
        CommonOkHttpClient.post(CommonRequest.createPostRequest("https://api.gamecenter.example/Index/user/gameActivityAdd23", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * The only field identifying the application is applyid. subcid is sent along with the usual
     * identity fields.
     */
    public static void deleteRebate(String applyid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("subcid", AppParamsUtils.getSubCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("applyid", applyid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/user/gameActivityApplyDel", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //搜索普通游戏
    public static void getGameInfoByName(String gamename, String page, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Identity base plus gamename and page, both passed through as the caller gave them.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("gamename", gamename);
        requestParams.put("page", page);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/checkgamename23", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //获取游戏折扣信息
    public static void getDiscountInfo(String gameid, String pid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Identity base plus gameid and pid.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        requestParams.put("gameid", gameid);
        requestParams.put("pid", pid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/checkgamediscountx", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //获取游戏下载信息
    public static void getDownloadInfo(String gameid, String platformid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Shares its endpoint with getGamePlatformList. This method sends the full identity base
        // and platformid, while that one drops phone, token and appuserid and adds pfgameid.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        requestParams.put("gameid", gameid);
        requestParams.put("platformid", platformid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/getgamedownloadinfox", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //游戏搜索历史列表
    public static void gameSearchRecordList(DisposeDataListener disposeDataListener, Class<?> cls) {
        // Identity-only GET with the six base fields.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/Game/gameSearchRecordList", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //首页游戏搜索历史列表（使用固定参数）
    public static void gamehomeGameSearchRecordList(DisposeDataListener disposeDataListener, Class<?> cls) {
        // Unlike gameSearchRecordList, nothing here reads AppParamsUtils. cid, phone, versionCode
        // and appuserid are literal values and token is an empty string, so the request is
        // identical whichever user is signed in.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", 490 + "");
        requestParams.put("phone", "13000000000");
        requestParams.put("token", "");
        requestParams.put("os", "1");
        requestParams.put("versionCode", 22 + "");
        requestParams.put("appuserid", 80 + "");
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/Game/homeGameSearchRecordList", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //搜索热门评论游戏
    public static void getHotCommentGame(String gamename, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Shares its endpoint with getHotGameInfoByName but sends no page key. Only the search
        // text and the identity base go out.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("gamename", gamename);
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/checkhotcomment23", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //分页搜索热门评论游戏
    public static void getHotGameInfoByName(String gamename, String page, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Same endpoint and fields as getHotCommentGame, plus page for paging through the results.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("gamename", gamename);
        requestParams.put("page", page);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/checkhotcomment23", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //获取游戏账号
    public static void getYxfAccount(String account, String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Identity base with subcid added, plus gameid and account.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("subcid", AppParamsUtils.getSubCid() + "");
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("gameid", gameid);
        requestParams.put("account", account);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/user/getYxfAccount", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //设置支付密码
    public static void setPaypwd(String password, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Identity base with subcid added, then the encrypted pay password, sent as a POST.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("subcid", AppParamsUtils.getSubCid() + "");
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        // The password argument goes through Rsa.encrypt with the key text embedded here, and only
        // the encrypted result is placed under paypwd. Any change to that key text changes what
        // Rsa.encrypt is given.
        requestParams.put("paypwd", Rsa.encrypt(password,
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB"));
        CommonOkHttpClient.post(CommonRequest.createPostRequest("https://api.gamecenter.example/index/user/setUserPaypwd", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * Identity base with subcid added, plus pid.
     */
    public static void gameIsCheck(String pid, DisposeDataListener disposeDataListener, Class<?> cls) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("subcid", AppParamsUtils.getSubCid() + "");
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("pid", pid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/recharge/pffobidCheck", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //用户行为上报
    public static void trackPayEvent(String action, String from, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Event report that sends no phone or token. type is fixed at "1", action and from come
        // from the caller, and the IMEI comes from AppParamsUtils.getIMEI.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        requestParams.put("type", "1");
        requestParams.put("from", from);
        requestParams.put("action", action);
        requestParams.put("imei", AppParamsUtils.getIMEI());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/Location/appuserActionAdd", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    //游戏安装上报
    public static void gameInstallEvent(String pfgameid, String pid, String gamename, String imei,
                                        DisposeDataListener disposeDataListener, Class<?> cls) {
        // Install report with no phone or token. Unlike trackPayEvent, the IMEI is passed in by
        // the caller instead of read from AppParamsUtils.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        requestParams.put("pfgameid", pfgameid);
        requestParams.put("pid", pid);
        requestParams.put("gamename", gamename);
        requestParams.put("imei", imei);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/appTools/gameInstallAdd", requestParams),
                new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 游戏支付模块最近支付游戏列表
     */
    public static void getRecentGamesForPay(String page, String type, String imei, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Sends appuserid, os, cid and versionCode without phone or token, plus the caller's page,
        // type and IMEI.
        RequestParams requestParams = new RequestParams();
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("page", page);
        requestParams.put("type", type);
        requestParams.put("imei", imei);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/AppCharge/searchCharge", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 游戏支付模块搜索游戏列表
     */
    public static void getSearchGamesForPay(String gamename, String page, String imei, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Same reduced identity set as getRecentGamesForPay, plus gamename, page, the caller's
        // IMEI and total, which is always the literal "10".
        RequestParams requestParams = new RequestParams();
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("gamename", gamename);
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("os", "1");
        requestParams.put("total", "10");
        requestParams.put("page", page);
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("imei", imei);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/Appcharge/chargeGameSearch"
                , requestParams), new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 订单详情
     */
    public static void orderDetail(String orderid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Sends cid, versionCode, appuserid and os plus the orderid. No phone, token or subcid is
        // sent.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        requestParams.put("orderid", orderid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/appcharge/getOrderDetails"
                , requestParams), new DisposeDataHandle(disposeDataListener, cls));
    }


    /**
     * 获取选择充值优惠券
     */
    public static void getExchargeVoucherList(DisposeDataListener disposeDataListener, Class<?> cls) {
        // Only cid, versionCode, appuserid and os are sent, so the server has just those values to
        // work from.
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/Appcharge/appuserVoucherList", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 获取选择充值平台
     */
    public static void getPlatform1(String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Minimal field set of os, gameid, cid and versionCode, with no appuserid, phone or token.
        RequestParams requestParams = new RequestParams();
        requestParams.put("os", "1");
        requestParams.put("gameid", gameid);
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/Appcharge/gameChargePlatformList", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 获取全部平台信息
     */
    public static void getPlatformAllInfo(DisposeDataListener disposeDataListener, Class<?> cls) {
        // This is the only call that passes null instead of a RequestParams, so it sends no
        // identity fields.
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/Index/appTools/getPlatformAllInfo", null)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 获取H5登陆参数
     */
    public static void getH5LoginAccount(String platformid, String gameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Sends os, appuserid, versionCode and cid plus platformid and gameid, without phone or
        // token.
        RequestParams requestParams = new RequestParams();
        requestParams.put("os", "1");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("platformid", platformid);
        requestParams.put("gameid", gameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/Appcharge/getH5LoginAccount", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 获取帮助问题列表
     */
    public static void getQuestionList(String type, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Sends os, appuserid, versionCode and cid plus the caller's type.
        RequestParams requestParams = new RequestParams();
        requestParams.put("os", "1");
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("type", type);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/apptools/problemlist", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 获取游戏下载平台信息
     */
    public static void getGamePlatformList(String gameid, String platformid, String pasfgameid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // The argument pasfgameid is sent under the key pfgameid. Besides that, only os,
        // versionCode, cid, gameid and platformid are sent.
        RequestParams requestParams = new RequestParams();
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("gameid", gameid);
        requestParams.put("platformid", platformid);
        requestParams.put("pfgameid", pasfgameid);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/getgamedownloadinfox", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 获取游戏分包
     */
    public static void getSubPackage(String gameid, String pid, String gamename, DisposeDataListener disposeDataListener, Class<?> cls) {
        // Same endpoint as toSubpackage with fewer fields. The IMEI comes from
        // AppParamsUtils.getIMEI rather than Constant.imei.
        RequestParams requestParams = new RequestParams();
        requestParams.put("gameid", gameid);
        requestParams.put("pid", pid);
        requestParams.put("gamename", gamename);
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("imei", AppParamsUtils.getIMEI());
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/index/subpackage", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 游戏下载成功发推送
     */
    public static void gameDownloadPushMessage(String pfgameid, String pid, String appuserid, String device_token, DisposeDataListener disposeDataListener, Class<?> cls) {
        // appuserid comes from the caller rather than AppParamsUtils, alongside pid, pfgameid,
        // device_token, os, versionCode and cid.
        RequestParams requestParams = new RequestParams();
        requestParams.put("appuserid", appuserid);
        requestParams.put("pid", pid);
        requestParams.put("pfgameid", pfgameid);
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("device_token", device_token);
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/game/gameDownloadPushMessage", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }


    /**
     * 领取游戏礼包前检测是否可以领取
     */
    public static void checkGameGift(String gameid, String pid, String appuserid, DisposeDataListener disposeDataListener, Class<?> cls) {
        // The gameid argument is sent under the key pfgameid, and appuserid comes from the caller
        // rather than AppParamsUtils.
        RequestParams requestParams = new RequestParams();
        requestParams.put("appuserid", appuserid);
        requestParams.put("pid", pid);
        requestParams.put("pfgameid", gameid);
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/game/checkGameGift", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }

    /**
     * 分享内容加积分
     */
    public static void shareAddScore(String sign, String timestamp, String type, DisposeDataListener disposeDataListener, Class<?> cls) {
        // sign and timestamp are supplied by the caller and sent as given; nothing here computes
        // them, unlike the pay methods and getGameAccount. The identity base is sent with subcid
        // added, plus the caller's type.
        RequestParams requestParams = new RequestParams();
        requestParams.put("appuserid", AppParamsUtils.getAppUserid());
        requestParams.put("os", "1");
        requestParams.put("versionCode", AppParamsUtils.getVersionCode() + "");
        requestParams.put("type", type);
        requestParams.put("phone", AppParamsUtils.getPhone());
        requestParams.put("timestamp", timestamp);
        requestParams.put("cid", AppParamsUtils.getCid() + "");
        requestParams.put("sign", sign);
        requestParams.put("token", AppParamsUtils.getToken());
        requestParams.put("subcid", AppParamsUtils.getSubCid() + "");
        CommonOkHttpClient.get(CommonRequest.createGetRequest("https://api.gamecenter.example/index/integralmall/shareScoreAdd", requestParams)
                , new DisposeDataHandle(disposeDataListener, cls));
    }
}
