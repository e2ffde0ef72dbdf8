/*
 * Implements HomeContract.Model by forwarding home banner, home list, order upload, award,
 * recent-pay and push-token requests to CommonService and returning each Observable. Most methods
 * pass their arguments through with the literal "1" added. createOrder alone builds a multipart
 * file map and computes a signature from a sorted map and the application context, so it must not
 * be called after onDestroy clears application.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeModel2 extends com.jess.arms.mvp.BaseModel implements HomeContract.Model {
    private com.google.gson.Gson gson;
    private Application application;
    public HomeModel2(com.jess.arms.integration.IRepositoryManager appManager, com.google.gson.Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public io.reactivex.Observable<HomeHeaderResult> getHomeHeader(String appuserid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageBannerImg("1", appuserid);
    }

    @Override
    public io.reactivex.Observable<HomeDataResult> getHomeData(String appuserid, String page, String size, boolean isFormHttp) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageList("1", appuserid, page, size);
    }

    @Override
    public io.reactivex.Observable<BaseResult> createOrder(String desp, String appuserid, String gameid, String nickname, String contactname, String phone, List<String> paths, String amount, String paytype) {
        Map<String, RequestBody> map = new HashMap<>();

        // A null or empty paths list skips the loop and leaves the map empty, so the request
        // reports a file count of "0".
        if (paths != null && paths.size() > 0) {
            LogUtils.getInstance();
            LogUtils.e("xxx", paths.size() + "");
            for (int i = 0; i < paths.size(); i++) {
                LogUtils.getInstance();
                LogUtils.e("xx", paths.get(i));
                File file = new File(paths.get(i));

                // The key folds a file name into the part name: the path "/sd/a.png" at index 0
                // gives file0";filename="a.png. The index keeps keys unique even for repeated
                // names, and every file is labelled image/png whatever its type.
                map.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        // Seconds since the epoch; this one string goes into both the signed map and the request.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        TreeMap<String, String> map2 = new TreeMap<>();
        // The signed "cid" is the gameid argument. The TreeMap orders the keys as appuserid, cid,
        // os, timestamp before Esswww.convert joins them.
        map2.put("cid", gameid);
        map2.put("appuserid", appuserid);
        map2.put("timestamp", timestamp);
        map2.put("os", "1");
        String sb = Esswww.convert(map2);//签名拼接
        String signature = Esswww.stringFromJNI(application.getApplicationContext(), sb);
        // map.size() gives the file count, so two paths send "2"; the version code is sent as
        // text, and the signature and timestamp come last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFriends(desp, appuserid, gameid, nickname, map.size() + "", contactname, phone, map, amount, paytype, Constant.versionCode + "", signature, timestamp);
    }

    @Override
    public io.reactivex.Observable<UserAwardResult> getUserAward(String appuserid, String signature, String timestamp) {
        // The signature and timestamp come from the caller, and nothing is signed here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).showRedPacket(appuserid, signature, timestamp);
    }

    @Override
    public io.reactivex.Observable<RecentPayGame> getRecentPayGames(String page, String size, String appuserid, String signature) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecentPayGames(page, size, "1", appuserid, signature);
    }

    @Override
    public io.reactivex.Observable<BaseResult2> getBaseData(String userId, int osType, String token) {
        // The argument order changes: the token goes first and the user id third, followed by the
        // literal "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).savepushtoken(token, osType, userId, "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
