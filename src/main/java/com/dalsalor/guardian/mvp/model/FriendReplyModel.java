/*
 * Sends a friend post with attached images and fetches a user's default game, both through the
 * CommonService Retrofit proxy. submitFriendGame turns each image path into a multipart body. It
 * then fills a sorted map with the app id, forum uuid, user id, a seconds timestamp and a fixed os
 * value, and joins it with Esswww.convert. The joined text and the application context go to
 * Esswww.stringFromJNI, and the result travels in the same request as the timestamp. Because it
 * reads the application field, submitFriendGame must not be called after onDestroy has cleared it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FriendReplyModel extends com.jess.arms.mvp.BaseModel implements FriendDefaultGameContract.FriendDefaultGameModel{
    private Gson gson;
    private Application application;

    public FriendReplyModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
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
    public io.reactivex.Observable<BaseResult> submitFriendGame(String appUserId, String title, String content, String gameId, String uuid, List<String> paths, String version) {
        // Keyed by part name. An empty paths list leaves the map empty, so the request reports 0
        // parts, while a null list fails on the size call below.
        Map<String,RequestBody> map = new HashMap<>();
        LogUtils.getInstance().e("xxx",""+paths.size());
        if(paths.size()>0){
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                // Each key embeds the index and the file name: for paths a/x.png and b/y.png the
                // keys are file0";filename="x.png and file1";filename="y.png. Every body is
                // labelled image/png whatever the file's extension.
                map.put("file"+i+"\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        // Seconds since the epoch, taken once so that the map entry and the request field carry
        // the same string.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp",timestamp);
        // A TreeMap sorts its keys (appuserid, cid, forumid, os, timestamp), so the text from
        // Esswww.convert does not depend on the order of the put calls.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid",""+AppUtils2.getAppId());
        // The forumid entry takes the uuid argument, which is also sent as its own request field.
        treeMap.put("forumid",uuid);
        treeMap.put("appuserid",appUserId);
        treeMap.put("timestamp",timestamp);
        treeMap.put("os","1");

        String str = Esswww.convert(treeMap);

        LogUtils.e("sb",str);
        String sn = Esswww.stringFromJNI(application.getApplicationContext(), str);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .replyFriends("1",appUserId,""+AppUtils2.getAppId(),title,""+map.size(),content,gameId,uuid,map,version,Constant.versionCode+"",sn,timestamp);
    }

    @Override
    public io.reactivex.Observable<FriendDefaultGameResult> loadFriendDefaultGame(String appuserId) {
        // Forwards the user id with a fixed "1" and the app id as text. No map or timestamp is
        // built here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDefaultGame("1",appuserId,""+AppUtils2.getAppId());
    }
}
