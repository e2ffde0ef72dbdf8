/*
 * Handles phone-code registration. sendCode forwards one caller string to the verification-code
 * request. quickLogin fills a sorted map from cid, code, phone and a fixed os value, joins it with
 * Esswww.convert, and sends the output of Esswww.stringFromJNI along with the registration fields.
 * quickLogin reads the application field, so it must run before onDestroy clears it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.QuickLoginContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.google.gson.Gson;

import java.util.TreeMap;

/**
 * 注册账号
 */
public class LoginModel2 extends com.jess.arms.mvp.BaseModel implements QuickLoginContract.Model {
    private Gson gson;
    private Application application;

    public LoginModel2(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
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
    public io.reactivex.Observable<BaseResult> sendCode(String params) {
        // The params string is forwarded as is, followed by a fixed "1", the app id as text and
        // another fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(params,"1",""+AppUtils2.getAppId(),"1");
    }

    @Override
    public io.reactivex.Observable<LoginResult> quickLogin(String phone, String cid, String password, String verifyCode, String inviteCode, String deviceInfo) {

        // Only four entries go into the map, sorted as cid, code, os, phone. Password, inviteCode
        // and deviceInfo are sent but are not part of the joined text.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid",cid);

        treeMap.put("code",verifyCode);
        treeMap.put("phone",phone);
        treeMap.put("os","1");

        String params = Esswww.convert(treeMap);
        String sign = Esswww.stringFromJNI(application.getApplicationContext(), params);

        // verifyCode and phone appear both as plain fields and inside the joined text, so the two
        // copies must come from the same arguments.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).register(
                phone,cid,password,verifyCode,inviteCode,"1",sign,deviceInfo);
    }

}
