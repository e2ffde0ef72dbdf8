/*
 * Fetches VIP data and welfare information for WelfareContract through two CommonService calls.
 * Each returns the Retrofit Observable unsubscribed, so the caller handles threads and errors.
 * onDestroy runs the base cleanup and then nulls the Gson and Application fields.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.WelfareContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class VipModel extends BaseModel implements WelfareContract.Model {
    private Gson gson;
    private Application application;

    public VipModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<VipResult> getVipData(String accountId, String verifyCode, String catetory) {
        // accountId, verifyCode and catetory follow "1" and the version string, in that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVip("1", AppUtils2
                .getVersionCode() + "", accountId, verifyCode, catetory);
    }

    @Override
    public Observable<GameWelfareResult> getWelfare(String userId) {
        // userId comes first, then the version string and "1", an order that differs from getVip.
        // Since all are Strings, a mix-up would still compile.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).welfare(userId, AppUtils2
                .getVersionCode() + "", "1");
    }


}
