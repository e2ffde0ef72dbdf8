/*
 * Implements SettingsContract.Model by forwarding each request to the CommonService Retrofit
 * interface from the repository manager and returning that service's Observable. The requests
 * cover version info, pay types, a share link, the newest notice, the user service, message
 * status, an upload, forum read records, a signed score request and limit packages. Several
 * methods add values the caller does not pass: the logged-in user's id, the APK channel, the
 * channel id and device id from AppUtils2, and values from Constant. The application field serves
 * the permission check and the signature, and onDestroy clears it.
 */
package com.dalsalor.guardian.mvp.model;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LimitPackageResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

import java.util.TreeMap;
import java.util.UUID;

public class GeneralModel extends com.jess.arms.mvp.BaseModel implements SettingsContract.Model {

    private com.google.gson.Gson gson;
    private Application application;

    public GeneralModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After these fields are cleared, any later call to checkVersion or changePassword would
        // use a null application.
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<VersionResult> checkVersion(String accessToken, String userId, int type) {
        // For a guest, appUserId stays empty so the request still carries the parameter; only a
        // logged-in session supplies the user's id.
        String appUserId = "";
        if (GuardianApplication.isLoggedIn()) {
            appUserId = GuardianApplication.getUserData().getId();
        }
        String channelName = AppUtils.getChannelFromApk(AppUtils2.getContext());
        String uuid;
        // The device id depends on READ_PHONE_STATE: if it is granted the IMEI is sent, otherwise
        // a random UUID kept through AppParamsUtils.
        boolean isGrantedPhoneState = ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (isGrantedPhoneState) {
            uuid = AppParamsUtils.getIMEI();
        } else {
            // without the phone state permission, use a stored random id instead of the IMEI
            uuid = AppParamsUtils.getUUID();
            // The first call without the permission finds no stored id, so one is generated and
            // saved; later calls reuse it as long as AppParamsUtils keeps the value.
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                AppParamsUtils.setUUID(uuid);
            }
        }
        // type and Constant.subChannelId are sent as text by concatenating with "", so type 2
        // becomes "2"; the arguments follow getVersionInfo's parameter order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVersionInfo(accessToken, userId, "" + type, "" + Constant.subChannelId, appUserId, channelName, uuid);
    }

    @Override
    public io.reactivex.Observable<PayTypeResult> getPayTypes(String accessToken, String cid, int os) {
        // os is sent as text, so 1 becomes "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).initPayType(accessToken, cid, "" + os);
    }

    @Override
    public io.reactivex.Observable<BaseResult> bindPhone(String postContent, String gameId, String gameName, String userId) {
        String channelName = AppUtils.getChannelFromApk(AppUtils2.getContext());
        // The post content, game id and user id go through getShareLink with the APK channel
        // appended; "" + gameName turns a null gameName into the text "null".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(postContent, gameId, "" + gameName, userId, channelName);
    }

    @Override
    public io.reactivex.Observable<NewNotice> getNotice(String accessToken, String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewestNotice(accessToken, userId);
    }

    @Override
    public io.reactivex.Observable<UserServiceResult> getUserService(String accessToken) {
        // The literal "1" and the device id from AppUtils2 are added after the token.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(accessToken, "1", AppUtils2.getDeviceId());
    }

    @Override
    public io.reactivex.Observable<BaseResult> updateSetting(String settingKey, String accessToken, String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageStatus(settingKey, accessToken, cid);
    }

    @Override
    public io.reactivex.Observable<BaseResult> submitFeedback(String appuserid, String agentid, String nickname, String cid, String content) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadLocation(appuserid, agentid, nickname, cid, content);
    }

    @Override
    public io.reactivex.Observable<BaseResult> checkStatus() {
        // The same guest rule as checkVersion applies: the user id is empty when nobody is logged
        // in.
        String userId = "";
        if (GuardianApplication.isLoggedIn()) {
            userId = GuardianApplication.getUserData().getId();
        }
        // Sends the channel id, the literal "1", the user id and the version code; clearCache
        // sends the same four values to changeForumReadRecord instead.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumReadRecord("" + AppUtils2.getChannelId(), "1", userId, "" + Constant.versionCode);
    }

    @Override
    public io.reactivex.Observable<BaseResult> clearCache() {
        String userId = "";
        if (GuardianApplication.isLoggedIn()) {
            userId = GuardianApplication.getUserData().getId();
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeForumReadRecord("" + AppUtils2.getChannelId(), "1", userId, "" + Constant.versionCode);
    }


    @Override
    public io.reactivex.Observable<BaseResult> changePassword(String phone, String userName, String code) {
        // The timestamp is in whole seconds through integer division, so 1234567 ms becomes
        // "1234"; this one string is both signed and sent.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timestamp);
        // A TreeMap keeps its keys in natural order, so the text to sign lists appuserid, cid, os,
        // phone, timestamp, type whatever the insertion order.
        TreeMap<String, String> map2 = new TreeMap<>();
        map2.put("cid", "" + AppUtils2.getChannelId());
        map2.put("appuserid", userName);
        map2.put("timestamp", timestamp);
        map2.put("os", "1");
        // The phone argument is signed under "type" and code under "phone"; shareScoreAdd then
        // receives code before phone, the order ShareModel.getHotComments uses for its phone and
        // type.
        map2.put("type", phone);
        map2.put("phone", code);
        String sb = Esswww.convert(map2);//签名拼接
        LogUtils.e("sb", sb);
        String signature = Esswww.stringFromJNI(application.getApplicationContext(), sb);//签名
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareScoreAdd("" + AppUtils2.getChannelId(), "1", userName, "" + Constant.versionCode, code, phone, timestamp, signature);
    }

    @Override
    public io.reactivex.Observable<LimitPackageResult> getLimitPackages(String accessToken, String userId, String pageSize, String page, String packageid) {
        // getLimitPackage takes packageid before page, which is the reverse of this method's
        // parameter order, so that swap must be kept when editing.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLimitPackage(accessToken, userId, pageSize, packageid, page);
    }
}
