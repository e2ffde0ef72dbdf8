/*
 * Model for the welfare forms: one method posts a prebuilt request body, one validates an account
 * input and one checks an amount. Each gets the CommonService proxy from the repository manager
 * and returns the Observable unsubscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;

import okhttp3.RequestBody;

public class WelfareModel2 extends com.jess.arms.mvp.BaseModel implements WelfareValidateContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public WelfareModel2(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
    public io.reactivex.Observable<BaseResult2> submitWelfareForm(RequestBody map) {
        // The body is sent exactly as the caller built it; no fields are added here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).applyWelfare(map);
    }

    @Override
    public io.reactivex.Observable<ChargeAccountResult> loadChargeAccount(String input, int type, String packageId) {
        // input, type and packageId pass through unchanged, followed by a fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).validate(input, type, packageId, "1");
    }

    @Override
    public io.reactivex.Observable<WelfareValidateAmountResult> submitWelfareValidate(int fgameid, int server, String alias, int gamename, String codea, String gname, String far, int giftBagId) {
        // The arguments are reordered for validateAmount: fgameid, server, codea, gname, far,
        // giftBagId, then gamename, alias and a fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).validateAmount(fgameid, server, codea, gname, far, giftBagId, gamename, alias, "1");
    }

}
