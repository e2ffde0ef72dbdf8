/*
 * Forwards hot-comment paging, a share-link post and a signed score request to CommonService.
 * getHotComments is the only method here that signs. It sorts the request values in a TreeMap,
 * turns them into text with Esswww.convert, and gets the signature from Esswww.stringFromJNI with
 * the application context, so it must not run after onDestroy clears application.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;

import java.util.TreeMap;

public class ShareModel extends com.jess.arms.mvp.BaseModel implements HotCommentContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public ShareModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<HotCommentResult> getHotCommentPage(String page, String size, boolean isLoadMore) {
        // The literal "1" is added after page and size.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHotComment(page, size, "1");
    }

    @Override
    public io.reactivex.Observable<BaseResult> postComment(String postContent, String gameId, String gameName, String userId) {
        String channelName = AppUtils.getChannelFromApk(AppUtils2.getContext());
        // This is the same request as GeneralModel.bindPhone, with the APK channel appended; a
        // null gameName is sent as the text "null".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(postContent, gameId, "" + gameName, userId, channelName);
    }

    @Override
    public io.reactivex.Observable<BaseResult> getHotComments(String type, String userId, String phone) {
        // Whole seconds, so 1234567 ms becomes "1234"; the same string is signed and sent.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timestamp);
        TreeMap<String, String> map2 = new TreeMap<>();
        map2.put("cid", "" + AppUtils2.getChannelId());
        map2.put("appuserid", userId);
        map2.put("timestamp", timestamp);
        map2.put("os", "1");
        // The sorted keys come out as appuserid, cid, os, phone, timestamp, type; shareScoreAdd
        // then receives phone before type.
        map2.put("type", type);
        map2.put("phone", phone);
        String sb = Esswww.convert(map2);//签名拼接
        LogUtils.e("sb", sb);
        String signature = Esswww.stringFromJNI(application.getApplicationContext(), sb);//签名
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareScoreAdd("" + AppUtils2.getChannelId(), "1", userId, "" + Constant.versionCode, phone, type, timestamp, signature);
    }


}
