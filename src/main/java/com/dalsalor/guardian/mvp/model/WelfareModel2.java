package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;

import okhttp3.RequestBody;

/**
 * Model behind WelfareValidateContract; the welfare form body is built by the caller.
 */
public class WelfareModel2 extends com.jess.arms.d.a_2 implements WelfareValidateContract.Model {
    private com.google.gson.d gson;
    private Application application;

    public WelfareModel2(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.k<BaseResult2> submitWelfareForm(RequestBody map) {
        return a.a(CommonService.class).applyWelfare(map);
    }

    @Override
    public io.reactivex.k<ChargeAccountResult> loadChargeAccount(String input, int type, String packageId) {
        // Type is passed as an int, ahead of packageId and os "1".
        return a.a(CommonService.class).validate(input, type, packageId, "1");
    }

    @Override
    public io.reactivex.k<WelfareValidateAmountResult> submitWelfareValidate(int fgameid, int server, String alias, int gamename, String codea, String gname, String far, int giftBagId) {
        // The argument order differs from this method's own parameters: codea, gname, far and
        // giftBagId come before gamename and alias.
        return a.a(CommonService.class).validateAmount(fgameid, server, codea, gname, far, giftBagId, gamename, alias, "1");
    }

}
