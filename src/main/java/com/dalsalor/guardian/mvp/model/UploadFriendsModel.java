/*
 * Backs the publish screen through CommonService. loadFriendGameOptions is a plain GET.
 * publishFriendPost turns local image paths into multipart parts, takes one seconds timestamp,
 * signs a sorted key map containing it, and sends everything in a single uploadFriends request.
 * Signing reads the Application, so publishing depends on onDestroy not having run yet.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendPublishContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the publish screen: the default game of a new post (getDefaultGame) and the signed
 * multipart post upload (uploadFriends).
 */
public class UploadFriendsModel extends BaseModel implements FriendPublishContract.FriendPublishModel {
    private Gson gson;
    private Application application;

    public UploadFriendsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<FriendDefaultGameResult> loadFriendGameOptions(String appuserId) {
        // The app id is concatenated onto an empty string so the cid query goes out as text
        // whatever type getAppId returns.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDefaultGame("1", appuserId, "" + AppUtils2.getAppId());
    }

    /**
     * A post (amount null) or a question (amount = its reward), linked to gameId, with the images at
     * paths as parts file0..n. cid carries the game id and is signed with appuserid, timestamp and os.
     */
    @Override
    public Observable<BaseResult> publishFriendPost(String content, String appuserid, String gameId, String nickname,
                                                    String contactname, String phone, List<String> paths,
                                                    String amount, String paytype) {
        Map<String, RequestBody> files = new HashMap<>();
        // The null check in the loop condition lets a null list mean no images: files stays empty
        // and filecount is sent as "0".
        for (int i = 0; paths != null && i < paths.size(); i++) {
            File file = new File(paths.get(i));
            // Retrofit writes a PartMap key into Content-Disposition as name="key", so the
            // embedded quotes add a filename: for /sdcard/a.png at i = 0 the header reads
            // name="file0";filename="a.png". The index keeps keys unique when two files share a
            // name, and every part is labelled image/png regardless of the file's real format.
            files.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        // Seconds, not milliseconds: 1234567 ms becomes "1234". This one string is both signed and
        // sent, so it must not be regenerated in between.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("cid", gameId);
        signed.put("appuserid", appuserid);
        signed.put("timestamp", timestamp);
        signed.put("os", "1");
        // The TreeMap hands the keys to Esswww.convert in alphabetical order (appuserid, cid, os,
        // timestamp); content, nickname, images, amount and paytype are sent but are not in the
        // signed map. onDestroy sets application to null, so calling this afterwards throws
        // NullPointerException.
        String sign = Esswww.stringFromJNI(application.getApplicationContext(), Esswww.convert(signed));
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFriends(content, appuserid, gameId, nickname,
                files.size() + "", contactname, phone, files, amount, paytype, Constant.versionCode + "", sign, timestamp);
    }

    /** CommonService has no call that deletes a post. */
    @Override
    public Observable<BaseResult> deleteFriendPost(String forumId) {
        // The error is delivered to the subscriber's onError; nothing is thrown at call time.
        return Observable.error(new UnsupportedOperationException("no delete call for posts"));
    }
}
