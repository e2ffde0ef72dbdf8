/*
 * Declares every HTTP endpoint the models call. Retrofit generates the implementation from the
 * annotations, and models fetch it with
 * IRepositoryManager.obtainRetrofitService(CommonService.class). Each method returns a cold RxJava
 * Observable: nothing is sent until subscription, and each subscription sends its own request.
 * Parameters are positional and mostly String, so the argument order at a call site decides which
 * key a value goes out under, and numbers are formatted by the caller. Callers compute sign
 * beforehand from a sorted map holding the same timestamp they then pass, as ShareProfitModel and
 * UploadFriendsModel do.
 */
package com.dalsalor.guardian.mvp.model.api.service;

import com.dalsalor.guardian.mvp.model.PagedIds;
import com.dalsalor.guardian.mvp.model.entity.*;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The app's Retrofit service, relative to https://api.gamecenter.example/. Paths and parameter keys
 * follow RequestCenter's style ("index/area/action"; os, cid, versionCode, appuserid, token, sign,
 * timestamp ...); the server stand-in (stubs/server/) serves them. Reads are GET queries, changes are
 * form POSTs. The plain values of the multipart calls are String parts, which Retrofit turns into
 * bodies with the Gson converter, so they arrive as JSON strings (quoted).
 */
public interface CommonService {

    /**
     * The RequestBody is sent exactly as the caller built it, with its own content type, and no
     * converter touches it, so the caller chooses the encoding. The reply parses as BaseResult2
     * rather than BaseResult.
     */
    @POST("index/welfare/applyWelfare")
    Observable<BaseResult2> applyWelfare(@Body RequestBody body);

    @FormUrlEncoded
    @POST("index/user/appNicknameEdit")
    Observable<BaseResult> appNicknameEdit(@Field("appuserid") String appuserid, @Field("nickname") String nickname,
                                           @Field("versionCode") String versionCode, @Field("os") String os);

    @Multipart
    @POST("index/user/appUsericonEdit")
    Observable<BaseResult> appUsericonEdit(@Part("appuserid") String appuserid, @Part MultipartBody.Part icon,
                                           @Part("versionCode") String versionCode, @Part("os") String os);

    /**
     * As a form POST, money, paypwd and the Alipay details travel in the request body, not the
     * URL; userid and appuserid are sent as two separate keys.
     */
    @FormUrlEncoded
    @POST("index/pay/appwithdrawals")
    Observable<BaseResult> appwithdrawals(@Field("userid") String userid, @Field("phone") String phone,
                                          @Field("appuserid") String appuserid, @Field("money") String money,
                                          @Field("alipayaccount") String alipayaccount, @Field("alipayname") String alipayname,
                                          @Field("paypwd") String paypwd, @Field("os") String os);

    /**
     * page and pagesize are Strings, so the caller formats them; a null one is dropped from the
     * query string.
     */
    @GET("index/pay/appwithdrawalslist")
    Observable<WithdrawalsListResult> appwithdrawalslist(@Query("page") String page, @Query("pagesize") String pagesize,
                                                         @Query("appuserid") String appuserid, @Query("os") String os);

    /**
     * Takes exactly the same four fields in the same order as userFollow, so switching between
     * following and unfollowing changes only the path.
     */
    @FormUrlEncoded
    @POST("index/forum/cancelUserFollow")
    Observable<BaseResult> cancelUserFollow(@Field("os") String os, @Field("cid") String cid,
                                            @Field("appuserid") String appuserid, @Field("followid") String followid);

    /**
     * Same four keys as getForumReadRecord, but posted as form fields instead of query parameters.
     */
    @FormUrlEncoded
    @POST("index/forum/changeForumReadRecord")
    Observable<BaseResult> changeForumReadRecord(@Field("cid") String cid, @Field("os") String os,
                                                 @Field("appuserid") String appuserid, @Field("versionCode") String versionCode);

    /**
     * Sends a sign with no timestamp field, unlike recharge or shareScoreAdd.
     */
    @FormUrlEncoded
    @POST("index/message/changeMessageStatus")
    Observable<BaseResult> changeMessageStatus(@Field("id") String id, @Field("os") String os, @Field("sign") String sign);

    @GET("index/pay/checkGoodsIslogin")
    Observable<BaseResult> checkGoodsIslogin(@Query("cid") String cid, @Query("os") String os,
                                             @Query("versionCode") String versionCode, @Query("goodsid") String goodsid);

    /**
     * The three ints are written with toString and, being primitives, can never be null, so
     * gameid, welfareid and userid are always present; 0 goes out as "0".
     */
    @GET("index/welfare/checkWelfareMsg")
    Observable<WelfareDetailResult> checkWelfareMsg(@Query("gameid") int gameid, @Query("welfareid") int welfareid,
                                                    @Query("userid") int userid, @Query("appuserid") String appuserid,
                                                    @Query("os") String os);

    /**
     * Like applyWelfare, the whole body is built by the caller and the reply parses as
     * BaseResult2.
     */
    @POST("index/welfare/choiceAward")
    Observable<BaseResult2> choiceAward(@Body RequestBody body);

    @FormUrlEncoded
    @POST("index/forum/closeQuiz")
    Observable<BaseResult> closeQuiz(@Field("os") String os, @Field("versionCode") String versionCode,
                                     @Field("appuserid") String appuserid, @Field("forumid") String forumid);

    // A reply (CommentModel2.publishReplyComment) names the comment it answers in parentid; a comment on
    // the game (CommitCommentModel) sends "0" there.
    @FormUrlEncoded
    @POST("index/comment/commitComment")
    Observable<BaseResult> commitComment(@Field("appuserid") String appuserid, @Field("token") String token,
                                         @Field("nickname") String nickname, @Field("content") String content,
                                         @Field("parentid") String parentid, @Field("gamename") String gamename,
                                         @Field("grade") String grade, @Field("title") String title,
                                         @Field("phone") String phone, @Field("orderid") String orderid,
                                         @Field("gameid") String gameid, @Field("discount") String discount,
                                         @Field("os") String os);

    /**
     * Retrofit throws IllegalArgumentException when the PartMap itself is null, so a comment
     * without images needs an empty map. filecount is sent as given and is not checked against the
     * map's size.
     */
    @Multipart
    @POST("index/comment/commitCommentWithImg")
    Observable<BaseResult> commitCommentWithImg(@Part("appuserid") String appuserid, @Part("token") String token,
                                                @Part("nickname") String nickname, @Part("content") String content,
                                                @Part("parentid") String parentid, @Part("gamename") String gamename,
                                                @Part("grade") String grade, @Part("title") String title,
                                                @Part("phone") String phone, @Part("orderid") String orderid,
                                                @Part("gameid") String gameid, @Part("discount") String discount,
                                                @PartMap Map<String, RequestBody> files, @Part("filecount") String filecount,
                                                @Part("os") String os);

    @FormUrlEncoded
    @POST("index/game/gameFollowChange")
    Observable<BaseResult> gameFollowChange(@Field("appuserid") String appuserid, @Field("cid") String cid,
                                            @Field("os") String os, @Field("gameid") String gameid);

    /**
     * The caller supplies the whole body; only the path and the GiftResult reply type set this
     * apart from applyWelfare and choiceAward.
     */
    @POST("index/game/gameGiftList")
    Observable<GiftResult> gameGiftList(@Body RequestBody body);

    /**
     * Carries no user key: only paging, os and cid.
     */
    @GET("index/game/gameStrategyList")
    Observable<GameStrategyResult> gameStrategyList(@Query("pagesize") String pagesize, @Query("os") String os,
                                                    @Query("page") String page, @Query("cid") String cid);

    // Every caller sends the tab in its fourth slot: 0 all, 1 comments, 2 strategies, 3 show-offs.
    @GET("index/comment/getAllGameComment")
    Observable<AllGameCommentResult> getAllGameComment(@Query("gameid") String gameid, @Query("appuserid") String appuserid,
                                                       @Query("page") String page, @Query("type") String type,
                                                       @Query("cid") String cid, @Query("os") String os,
                                                       @Query("sort") String sort);

    // ClassifyPresenter passes the server-opening filter in the fourth slot (CommonModel names it categoryName).
    @GET("index/game/getAllGameTow")
    Observable<PlatformGameResult> getAllGameTow(@Query("appuserid") String appuserid, @Query("platformid") String platformid,
                                                 @Query("categoryid") String categoryid, @Query("opentime") String opentime,
                                                 @Query("os") String os);

    /**
     * UserCenterModel.submitVipOrder calls this with its caller's appuserid, cid and os passed
     * through unchanged.
     */
    @GET("index/user/getAppBalance")
    Observable<BaseResult> getAppBalance(@Query("appuserid") String appuserid, @Query("cid") String cid, @Query("os") String os);

    /**
     * Like getShareStatus and getShareProfit, sends appuserid, token and cid with no os key.
     */
    @GET("index/user/getAppVipInfo")
    Observable<MyGradeResult> getAppVipInfo(@Query("appuserid") String appuserid, @Query("token") String token,
                                            @Query("cid") String cid);

    @GET("index/game/getCategoryList")
    Observable<CategoryResult> getCategoryList(@Query("cid") String cid, @Query("os") String os);

    /**
     * page is an int and so always present in the query; token, versionCode and os are Strings and
     * are dropped when null.
     */
    @GET("index/pay/getChargeList")
    Observable<OrderHistoryResult> getChargeList(@Query("appuserid") String appuserid, @Query("page") int page,
                                                 @Query("token") String token, @Query("versionCode") String versionCode,
                                                 @Query("os") String os);

    @GET("index/comment/getCommentInfo")
    Observable<GameCommentResult> getCommentInfo(@Query("gameid") String gameid, @Query("appuserid") String appuserid,
                                                 @Query("cid") String cid, @Query("os") String os);

    /**
     * Has no os key; the user is given by appuserid, token and cid together.
     */
    @GET("index/message/getCommentMessage")
    Observable<MessageResult> getCommentMessage(@Query("page") String page, @Query("appuserid") String appuserid,
                                                @Query("token") String token, @Query("cid") String cid);

    @GET("index/share/getCommisionList")
    Observable<ShareEarningsListResult> getCommisionList(@Query("cid") String cid, @Query("os") String os,
                                                         @Query("appuserid") String appuserid, @Query("page") String page);

    /**
     * UploadFriendsModel.loadFriendGameOptions fills this with os "1", the user id and the app id
     * as cid.
     */
    @GET("index/forum/getDefaultGame")
    Observable<FriendDefaultGameResult> getDefaultGame(@Query("os") String os, @Query("appuserid") String appuserid,
                                                       @Query("cid") String cid);

    /**
     * All six values, account and orderid included, go in the query string of a GET and so appear
     * in the URL.
     */
    @GET("index/pay/getDiscount")
    Observable<AccountDiscountResult> getDiscount(@Query("appuserid") String appuserid, @Query("gameid") String gameid,
                                                  @Query("gamename") String gamename, @Query("account") String account,
                                                  @Query("orderid") String orderid, @Query("os") String os);

    @GET("index/game/getDiscountInfo")
    Observable<DiscountResult> getDiscountInfo(@Query("appuserid") String appuserid, @Query("gameid") String gameid,
                                               @Query("pid") String pid, @Query("os") String os);

    /**
     * Takes the same pfgameid and platformid pair as getSubPackageUrl and postDownloadRecord, so
     * one game's ids serve all three calls.
     */
    @GET("index/game/getDownloadInfo")
    Observable<DownloadInfoResult> getDownloadInfo(@Query("pfgameid") String pfgameid, @Query("platformid") String platformid,
                                                   @Query("appuserid") String appuserid, @Query("os") String os);

    // ForumPresenter passes its current page in the last slot (the model names it sign).
    @GET("index/forum/getForumDetail")
    Observable<ForumDetailResult> getForumDetail(@Query("os") String os, @Query("versionCode") String versionCode,
                                                 @Query("appuserid") String appuserid, @Query("forumid") String forumid,
                                                 @Query("touserid") String touserid, @Query("page") String page);

    /**
     * Retrofit drops any of keyword, type and sort passed as null, so the URL carries only the
     * filters the caller sets.
     */
    @GET("index/forum/getForumList")
    Observable<FriendsResult> getForumList(@Query("appuserid") String appuserid, @Query("pagesize") String pagesize,
                                           @Query("page") String page, @Query("os") String os,
                                           @Query("keyword") String keyword, @Query("type") String type,
                                           @Query("sort") String sort);

    @GET("index/forum/getForumReadRecord")
    Observable<BaseResult> getForumReadRecord(@Query("cid") String cid, @Query("os") String os,
                                              @Query("appuserid") String appuserid, @Query("versionCode") String versionCode);

    /**
     * sign, timestamp and phone are query parameters, so they appear in the request URL.
     */
    @GET("index/user/getGameAccount")
    Observable<GameAccountResult> getGameAccount(@Query("appuserid") String appuserid, @Query("gaid") String gaid,
                                                 @Query("pfgameid") String pfgameid, @Query("cid") String cid,
                                                 @Query("os") String os, @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp, @Query("phone") String phone);

    // AccountModel.createChargeOrder declares Observable<GameDenominationResult>, but its contract and
    // presenter take PagedIds.
    @GET("index/pay/getGameDenomination")
    Observable<PagedIds> getGameDenomination(@Query("appuserid") String appuserid, @Query("os") String os,
                                             @Query("pid") String pid, @Query("pfgameid") String pfgameid,
                                             @Query("versionCode") String versionCode);

    /**
     * pid is the last slot here, after os; getDiscountInfo pairs gameid and pid in a different
     * order.
     */
    @GET("index/game/getGameDetail")
    Observable<GameDetailResult> getGameDetail(@Query("appuserid") String appuserid, @Query("gameid") String gameid,
                                               @Query("cid") String cid, @Query("os") String os, @Query("pid") String pid);

    /**
     * The caller supplies the whole body; the reply parses as BaseMesgResult.
     */
    @POST("index/game/getGameGift")
    Observable<BaseMesgResult> getGameGift(@Body RequestBody body);

    @GET("index/forum/getGameType")
    Observable<GameTypeResult> getGameType(@Query("os") String os, @Query("appuserid") String appuserid,
                                           @Query("versionCode") String versionCode);

    /**
     * getGoodsInfo, getGoodsServer and getMinimumLading all send just goodsid and os, in that
     * order.
     */
    @GET("index/pay/getGoodsInfo")
    Observable<ProductNameResult> getGoodsInfo(@Query("goodsid") String goodsid, @Query("os") String os);

    @GET("index/pay/getGoodsServer")
    Observable<GoodsServerResult> getGoodsServer(@Query("goodsid") String goodsid, @Query("os") String os);

    // RecommendPresenter passes its page number in the second slot and the list kind ("2" games)
    // in the last one (HomeModel names them limit and page).
    @GET("index/index/getHomeData")
    Observable<RecommentResult> getHomeData(@Query("appuserid") String appuserid, @Query("page") String page,
                                            @Query("os") String os, @Query("type") String type);

    @GET("index/comment/getHotComment")
    Observable<HotCommentResult> getHotComment(@Query("page") String page, @Query("pagesize") String pagesize,
                                               @Query("os") String os);

    /**
     * All five keys are Strings, and no os or cid is sent.
     */
    @GET("index/welfare/getLimitPackage")
    Observable<LimitPackageResult> getLimitPackage(@Query("token") String token, @Query("appuserid") String appuserid,
                                                   @Query("pagesize") String pagesize, @Query("packageid") String packageid,
                                                   @Query("page") String page);

    /**
     * Sends a sign, but as a query parameter and without a timestamp.
     */
    @GET("index/message/getMessageList")
    Observable<MessageCenterResult> getMessageList(@Query("page") String page, @Query("os") String os,
                                                   @Query("appuserid") String appuserid, @Query("sign") String sign);

    /**
     * UserCenterModel.loadVipStatus fills type with "1" and cid from AppUtils.getCid().
     */
    @GET("index/message/getMessageStatus")
    Observable<BaseResult> getMessageStatus(@Query("type") String type, @Query("token") String token, @Query("cid") String cid);

    @GET("index/pay/getMinimumLading")
    Observable<BaseResult> getMinimumLading(@Query("goodsid") String goodsid, @Query("os") String os);

    @GET("index/user/getMyAccount")
    Observable<MyAccountResult> getMyAccount(@Query("appuserid") String appuserid, @Query("token") String token,
                                             @Query("versionCode") String versionCode, @Query("os") String os);

    /**
     * Same parameter list as getUserFollowList and myGameFollowList: os, cid and paging, with no
     * appuserid.
     */
    @GET("index/user/getMyFansList")
    Observable<FansListResult> getMyFansList(@Query("os") String os, @Query("cid") String cid,
                                             @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * Only token and appuserid are sent; the reply parses as NewNotice.
     */
    @GET("index/message/getNewestNotice")
    Observable<NewNotice> getNewestNotice(@Query("token") String token, @Query("appuserid") String appuserid);

    @GET("index/game/getOpenServerList")
    Observable<OpenServerResult> getOpenServerList(@Query("token") String token, @Query("cid") String cid,
                                                   @Query("os") String os);

    @GET("index/index/getPlatform")
    Observable<PlatformResult> getPlatform(@Query("appuserid") String appuserid, @Query("os") String os);

    @GET("index/welfare/getRebateList")
    Observable<RebateListResult> getRebateList(@Query("appuserid") String appuserid, @Query("os") String os,
                                               @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * sign is sent in the query with no matching timestamp key.
     */
    @GET("index/pay/getRecentPayGames")
    Observable<RecentPayGame> getRecentPayGames(@Query("page") String page, @Query("pagesize") String pagesize,
                                                @Query("os") String os, @Query("appuserid") String appuserid,
                                                @Query("sign") String sign);

    /**
     * getRegistList and getCommisionList share the same four keys; getRegistTotal and
     * getTotalCommision are the same without page.
     */
    @GET("index/share/getRegistList")
    Observable<ShareUserListResult> getRegistList(@Query("cid") String cid, @Query("os") String os,
                                                  @Query("appuserid") String appuserid, @Query("page") String page);

    @GET("index/share/getRegistTotal")
    Observable<ShareEarningsResult> getRegistTotal(@Query("cid") String cid, @Query("os") String os,
                                                   @Query("appuserid") String appuserid);

    /**
     * Sends both an imei and an appuserid alongside paging and os.
     */
    @GET("index/comment/getReplyComment")
    Observable<ReplyCommentResult> getReplyComment(@Query("page") String page, @Query("forumid") String forumid,
                                                   @Query("imei") String imei, @Query("appuserid") String appuserid,
                                                   @Query("pagesize") String pagesize, @Query("os") String os);

    /**
     * Eight query keys, all Strings, so a swapped pair at the call site (page and pagesize, type
     * and sort) goes unnoticed by the compiler.
     */
    @GET("index/forum/getReplyList")
    Observable<FriendsReplyListResult> getReplyList(@Query("os") String os, @Query("versionCode") String versionCode,
                                                    @Query("appuserid") String appuserid, @Query("forumid") String forumid,
                                                    @Query("type") String type, @Query("page") String page,
                                                    @Query("pagesize") String pagesize, @Query("sort") String sort);

    /**
     * ShareProfitModel.submitShareTwo fills channel from the installed package rather than from
     * its caller.
     */
    @GET("index/share/getShareLink")
    Observable<BaseResult> getShareLink(@Query("appuserid") String appuserid, @Query("token") String token,
                                        @Query("cid") String cid, @Query("type") String type,
                                        @Query("channel") String channel);

    /**
     * Same ids as getSubPackageUrl plus pfgamename and imei.
     */
    @GET("index/game/getSubPackage")
    Observable<SubPackageResult> getSubPackage(@Query("appuserid") String appuserid, @Query("pfgameid") String pfgameid,
                                               @Query("platformid") String platformid, @Query("pfgamename") String pfgamename,
                                               @Query("os") String os, @Query("imei") String imei);

    @GET("index/game/getSubPackageUrl")
    Observable<SubPackageResult> getSubPackageUrl(@Query("appuserid") String appuserid, @Query("pfgameid") String pfgameid,
                                                  @Query("platformid") String platformid, @Query("os") String os);

    @GET("index/share/getTotalCommision")
    Observable<ShareEarningsResult> getTotalCommision(@Query("cid") String cid, @Query("os") String os,
                                                      @Query("appuserid") String appuserid);

    /**
     * ShareProfitModel.submitShareOne passes its caller's cid unchanged, while
     * ShareProfitModel.loadShareProfit sends the channel id in the same cid slot of
     * getShareProfit.
     */
    @GET("index/share/getShareStatus")
    Observable<BaseResult> getShareStatus(@Query("appuserid") String appuserid, @Query("token") String token,
                                          @Query("cid") String cid);

    @GET("index/share/getShareProfit")
    Observable<ShareProfitResult> getShareProfit(@Query("appuserid") String appuserid, @Query("token") String token,
                                                 @Query("cid") String cid);

    /**
     * Carries versionCode but no os.
     */
    @GET("index/pay/getUserAccount")
    Observable<ChargeAccountResult> getUserAccount(@Query("appuserid") String appuserid, @Query("versionCode") String versionCode,
                                                   @Query("gameid") String gameid, @Query("platformid") String platformid,
                                                   @Query("gamename") String gamename);

    @GET("index/user/getUserFollowList")
    Observable<FollowListResult> getUserFollowList(@Query("os") String os, @Query("cid") String cid,
                                                   @Query("page") String page, @Query("pagesize") String pagesize);

    // The last value is a device id, token or user id (an int at RebateRecordModel), so it is an Object.
    @GET("index/user/getUserService")
    Observable<UserServiceResult> getUserService(@Query("appuserid") String appuserid, @Query("os") String os,
                                                 @Query("imei") Object imei);

    /**
     * phone and type go as form fields; there is no sign or timestamp.
     */
    @FormUrlEncoded
    @POST("index/user/getVerifyCode")
    Observable<BaseResult> getVerifyCode(@Field("phone") String phone, @Field("type") String type,
                                         @Field("cid") String cid, @Field("os") String os);

    /**
     * Seven query keys, including both userid and appuserid and both subcid and channel; any null
     * value is dropped from the URL.
     */
    @GET("index/index/getVersionInfo")
    Observable<VersionResult> getVersionInfo(@Query("token") String token, @Query("userid") String userid,
                                             @Query("type") String type, @Query("subcid") String subcid,
                                             @Query("appuserid") String appuserid, @Query("channel") String channel,
                                             @Query("imei") String imei);

    /**
     * status and page are Strings like every other key here, and no user key is sent.
     */
    @GET("index/welfare/getVip")
    Observable<VipResult> getVip(@Query("os") String os, @Query("versionCode") String versionCode,
                                 @Query("gameid") String gameid, @Query("status") String status, @Query("page") String page);

    @GET("index/pay/goodsSeverList")
    Observable<GoodsDetailResult> goodsSeverList(@Query("appuserid") String appuserid, @Query("token") String token,
                                                 @Query("goodsid") String goodsid, @Query("os") String os);

    /**
     * imei, token and appuserid are all sent next to the search term gamename.
     */
    @GET("index/game/homeGameSearchRecordList")
    Observable<SearchHotRecordResult> homeGameSearchRecordList(@Query("imei") String imei, @Query("os") String os,
                                                               @Query("token") String token, @Query("appuserid") String appuserid,
                                                               @Query("gamename") String gamename);

    @GET("index/index/homepageBannerImg")
    Observable<HomeHeaderResult> homepageBannerImg(@Query("os") String os, @Query("appuserid") String appuserid);

    /**
     * Pages with page and pagesize, whereas homepageBannerImg takes only os and appuserid.
     */
    @GET("index/index/homepageList")
    Observable<HomeDataResult> homepageList(@Query("os") String os, @Query("appuserid") String appuserid,
                                            @Query("page") String page, @Query("pagesize") String pagesize);

    // MoreGamePresenter passes the home plate's key in the first slot (HomeGameModel names it userId).
    @GET("index/index/homepageMoreGameList")
    Observable<MoreGameResult> homepageMoreGameList(@Query("key") String key, @Query("os") String os,
                                                    @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * Needs token and cid but sends no appuserid.
     */
    @GET("index/pay/initPayType")
    Observable<PayTypeResult> initPayType(@Query("token") String token, @Query("cid") String cid, @Query("os") String os);

    /**
     * replyid and touserid follow forumid; all six are form fields.
     */
    @FormUrlEncoded
    @POST("index/forum/isAccept")
    Observable<BaseResult> isAccept(@Field("os") String os, @Field("versionCode") String versionCode,
                                    @Field("appuserid") String appuserid, @Field("forumid") String forumid,
                                    @Field("replyid") String replyid, @Field("touserid") String touserid);

    /**
     * type sits between page and pagesize, so a caller with the usual page, pagesize pair must
     * leave a slot for it.
     */
    @GET("index/forum/myForumList")
    Observable<MyFriendContentResult> myForumList(@Query("os") String os, @Query("cid") String cid,
                                                  @Query("page") String page, @Query("type") String type,
                                                  @Query("pagesize") String pagesize);

    @GET("index/game/myGameFollowList")
    Observable<FollowGameListResult> myGameFollowList(@Query("os") String os, @Query("cid") String cid,
                                                      @Query("page") String page, @Query("pagesize") String pagesize);

    // GiftPresenter passes a fixed 10 in the last slot (GameGiftModel names it page): the list size.
    @GET("index/game/myGameGift")
    Observable<MyGiftResult> myGameGift(@Query("appuserid") String appuserid, @Query("token") String token,
                                        @Query("versionCode") String versionCode, @Query("os") String os,
                                        @Query("pagesize") int pagesize);

    /**
     * channel is sent with each download record; pfgameid, platformid and pfgamename name the game
     * as in getSubPackage.
     */
    @FormUrlEncoded
    @POST("index/game/postDownloadRecord")
    Observable<BaseResult> postDownloadRecord(@Field("versionCode") String versionCode, @Field("os") String os,
                                              @Field("pfgameid") String pfgameid, @Field("platformid") String platformid,
                                              @Field("appuserid") String appuserid, @Field("pfgamename") String pfgamename,
                                              @Field("channel") String channel);

    /**
     * Seven form fields describing the app, device and user: versionCode, appversion, packagename,
     * imei, phone, appuserid and os.
     */
    @FormUrlEncoded
    @POST("index/index/postErrorMessage")
    Observable<BaseResult> postErrorMessage(@Field("versionCode") String versionCode, @Field("os") String os,
                                            @Field("appuserid") String appuserid, @Field("appversion") String appversion,
                                            @Field("imei") String imei, @Field("packagename") String packagename,
                                            @Field("phone") String phone);

    /**
     * recharge, rechargeWechat and rechargeWechatWap share this field order. Only
     * rechargeWechatWap adds wap, between amount and timestamp, and only rechargeWechat parses its
     * reply as WechatResult.
     */
    @FormUrlEncoded
    @POST("index/pay/recharge")
    Observable<BaseResult> recharge(@Field("appuserid") String appuserid, @Field("cid") String cid, @Field("os") String os,
                                    @Field("type") String type, @Field("amount") String amount,
                                    @Field("timestamp") String timestamp, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("index/pay/rechargeWechat")
    Observable<WechatResult> rechargeWechat(@Field("appuserid") String appuserid, @Field("cid") String cid,
                                            @Field("os") String os, @Field("type") String type,
                                            @Field("amount") String amount, @Field("timestamp") String timestamp,
                                            @Field("sign") String sign);

    @FormUrlEncoded
    @POST("index/pay/rechargeWechatWap")
    Observable<BaseResult> rechargeWechatWap(@Field("appuserid") String appuserid, @Field("cid") String cid,
                                             @Field("os") String os, @Field("type") String type,
                                             @Field("amount") String amount, @Field("wap") String wap,
                                             @Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * password and code travel in the form body; sign is included but there is no timestamp field.
     */
    @FormUrlEncoded
    @POST("index/user/register")
    Observable<LoginResult> register(@Field("phone") String phone, @Field("cid") String cid,
                                     @Field("password") String password, @Field("code") String code,
                                     @Field("invitecode") String invitecode, @Field("os") String os,
                                     @Field("sign") String sign, @Field("deviceinfo") String deviceinfo);

    /**
     * Carries both version and versionCode parts plus sign and timestamp; files must be a non-null
     * map, and filecount is sent as given.
     */
    @Multipart
    @POST("index/forum/replyFriends")
    Observable<BaseResult> replyFriends(@Part("os") String os, @Part("appuserid") String appuserid, @Part("cid") String cid,
                                        @Part("title") String title, @Part("filecount") String filecount,
                                        @Part("content") String content, @Part("gameid") String gameid,
                                        @Part("forumid") String forumid, @PartMap Map<String, RequestBody> files,
                                        @Part("version") String version, @Part("versionCode") String versionCode,
                                        @Part("sign") String sign, @Part("timestamp") String timestamp);

    /**
     * Sends versionCode but no os.
     */
    @FormUrlEncoded
    @POST("index/user/resetPassword")
    Observable<BaseResult> resetPassword(@Field("appuserid") String appuserid, @Field("password") String password,
                                         @Field("code") String code, @Field("phone") String phone,
                                         @Field("versionCode") String versionCode);

    /**
     * ostype is an int sent beside the String os, so both keys always appear unless os is null;
     * the reply is a BaseResult2.
     */
    @FormUrlEncoded
    @POST("index/message/savepushtoken")
    Observable<BaseResult2> savepushtoken(@Field("device_token") String deviceToken, @Field("ostype") int ostype,
                                          @Field("appuserid") String appuserid, @Field("os") String os);

    // SearchModel's two callers pass page and imei in swapped slots; the fourth is the game name typed on
    // SearchHotCommentActivity (SearchModel names it gameId).
    @GET("index/comment/searchHotComment")
    Observable<SearchHotCommentResult> searchHotComment(@Query("pagesize") String pagesize, @Query("page") String page,
                                                        @Query("os") String os, @Query("gamename") String gamename,
                                                        @Query("imei") String imei);

    @FormUrlEncoded
    @POST("index/comment/setUpvote")
    Observable<BaseResult> setUpvote(@Field("appuserid") String appuserid, @Field("commentid") String commentid,
                                     @Field("cid") String cid, @Field("os") String os);

    /**
     * ShareProfitModel.submitShareThree fills os with "1", the same value it signs, and passes the
     * timestamp string it put in the signed map.
     */
    @FormUrlEncoded
    @POST("index/share/shareScoreAdd")
    Observable<BaseResult> shareScoreAdd(@Field("cid") String cid, @Field("os") String os,
                                         @Field("appuserid") String appuserid, @Field("versionCode") String versionCode,
                                         @Field("phone") String phone, @Field("type") String type,
                                         @Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * A GET whose sign and timestamp go in the query string.
     */
    @GET("index/welfare/showRedPacket")
    Observable<UserAwardResult> showRedPacket(@Query("appuserid") String appuserid, @Query("sign") String sign,
                                              @Query("timestamp") String timestamp);

    /**
     * UploadFriendsModel.publishFriendPost sets filecount to files.size(), so it always matches
     * the map; amount and paytype are left out of the request when null, since Retrofit skips null
     * parts.
     */
    @Multipart
    @POST("index/forum/uploadFriends")
    Observable<BaseResult> uploadFriends(@Part("content") String content, @Part("appuserid") String appuserid,
                                         @Part("cid") String cid, @Part("nickname") String nickname,
                                         @Part("filecount") String filecount, @Part("contactname") String contactname,
                                         @Part("phone") String phone, @PartMap Map<String, RequestBody> files,
                                         @Part("amount") String amount, @Part("paytype") String paytype,
                                         @Part("versionCode") String versionCode, @Part("sign") String sign,
                                         @Part("timestamp") String timestamp);

    /**
     * channelnames and platformids are each one form field holding a single String.
     */
    @FormUrlEncoded
    @POST("index/game/uploadGames")
    Observable<BaseResult> uploadGames(@Field("os") String os, @Field("versionCode") String versionCode,
                                       @Field("appuserid") String appuserid, @Field("channelnames") String channelnames,
                                       @Field("platformids") String platformids, @Field("imei") String imei);

    /**
     * Posts agentid and nickname with the content; there is no os key.
     */
    @FormUrlEncoded
    @POST("index/index/uploadLocation")
    Observable<BaseResult> uploadLocation(@Field("appuserid") String appuserid, @Field("agentid") String agentid,
                                          @Field("nickname") String nickname, @Field("cid") String cid,
                                          @Field("content") String content);

    /**
     * page is an int and always present, while a null status is dropped from the query.
     */
    @GET("index/welfare/userApplyList")
    Observable<RebateRecordResult> userApplyList(@Query("appuserid") String appuserid, @Query("status") String status,
                                                 @Query("page") int page, @Query("cid") String cid, @Query("os") String os);

    @FormUrlEncoded
    @POST("index/forum/userFollow")
    Observable<BaseResult> userFollow(@Field("os") String os, @Field("cid") String cid,
                                      @Field("appuserid") String appuserid, @Field("followid") String followid);

    /**
     * account, password, imei, cid and code go in the form body, so the password is not in the
     * URL.
     */
    @FormUrlEncoded
    @POST("index/user/userLogin")
    Observable<LoginResult> userLogin(@Field("account") String account, @Field("password") String password,
                                      @Field("imei") String imei, @Field("cid") String cid, @Field("code") String code);

    /**
     * Sends password and repassword as given; nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("index/user/userPasswordEdit")
    Observable<BaseResult> userPasswordEdit(@Field("oldpassword") String oldpassword, @Field("password") String password,
                                            @Field("repassword") String repassword, @Field("appuserid") String appuserid,
                                            @Field("os") String os);

    /**
     * oldpaypwd, paypwd, repaypwd and code are all sent; nothing here checks that paypwd and
     * repaypwd agree.
     */
    @FormUrlEncoded
    @POST("index/user/userPaypwdEdit")
    Observable<BaseResult> userPaypwdEdit(@Field("oldpaypwd") String oldpaypwd, @Field("paypwd") String paypwd,
                                          @Field("repaypwd") String repaypwd, @Field("code") String code,
                                          @Field("appuserid") String appuserid, @Field("os") String os);

    @FormUrlEncoded
    @POST("index/forum/userSelGameType")
    Observable<BaseResult> userSelGameType(@Field("appuserid") String appuserid, @Field("gametype") String gametype,
                                           @Field("os") String os, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("index/forum/userThumbs")
    Observable<BaseResult> userThumbs(@Field("versionCode") String versionCode, @Field("appuserid") String appuserid,
                                      @Field("os") String os, @Field("replyid") String replyid, @Field("type") String type);

    /**
     * userid is an int and so always sent; gameid and appuserid are Strings.
     */
    @GET("index/welfare/validate")
    Observable<ChargeAccountResult> validate(@Query("gameid") String gameid, @Query("userid") int userid,
                                             @Query("appuserid") String appuserid, @Query("os") String os);

    /**
     * Nine query keys: reapply, welfareid, gameid and userid are ints and always present, while
     * any null String among the rest is dropped.
     */
    @GET("index/welfare/validateAmount")
    Observable<WelfareValidateAmountResult> validateAmount(@Query("reapply") int reapply, @Query("welfareid") int welfareid,
                                                           @Query("servername") String servername,
                                                           @Query("accounttype") String accounttype,
                                                           @Query("account") String account, @Query("gameid") int gameid,
                                                           @Query("userid") int userid, @Query("appuserid") String appuserid,
                                                           @Query("os") String os);

    /**
     * Has no os, versionCode or sign; files must be a non-null map, and filecount is sent as
     * given.
     */
    @Multipart
    @POST("index/welfare/vipErrorCorrectionAdd")
    Observable<BaseResult> vipErrorCorrectionAdd(@Part("appuserid") String appuserid, @Part("gameid") String gameid,
                                                 @Part("serverid") String serverid, @Part("rolename") String rolename,
                                                 @Part("content") String content, @PartMap Map<String, RequestBody> files,
                                                 @Part("filecount") String filecount, @Part("gameaccount") String gameaccount,
                                                 @Part("gamename") String gamename, @Part("servername") String servername);

    /**
     * Only gameid, versionCode and os are sent, with no user key.
     */
    @GET("index/welfare/welfare")
    Observable<GameWelfareResult> welfare(@Query("gameid") String gameid, @Query("versionCode") String versionCode,
                                          @Query("os") String os);

    // The user id comes from AppUtils2.getUid(), whose type the present code does not fix.
    @GET("index/welfare/welfareApplyDetail")
    Observable<WelfareApplyDetailResult> welfareApplyDetail(@Query("activityid") int activityid,
                                                            @Query("welfarecontentid") int welfarecontentid,
                                                            @Query("userid") Object userid,
                                                            @Query("appuserid") String appuserid, @Query("os") String os);
}
