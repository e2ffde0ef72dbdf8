package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.AccountBindContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Model for withdrawals that implements AccountBindContract. It submits a withdrawal and loads the
 * balance.
 */
public class WithdrawalModel extends a_2 implements AccountBindContract.AccountBindModel {

    private Gson gson;

    private Application application;

    public WithdrawalModel(f repositoryManager, Gson gson, Application application) {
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

    /**
     * All seven inputs are forwarded in the same order, followed by a fixed "1". Nothing is
     * validated here.
     */
    @Override
    public k<BaseResult> submitBind(String userAccount, String pingtai, String adress, String codeName, String phoneNumber, String phoneCode, String pwd) {
        return a.a(CommonService.class).appwithdrawals(userAccount, pingtai, adress, codeName, phoneNumber, phoneCode, pwd,"1");
    }

    /**
     * The uid is read from AppUtils2 and converted to a string by concatenation, so it is sent
     * alongside the given pwd.
     */
    @Override
    public k<BaseResult> loadBindInfo(String pwd) {
        return a.a(CommonService.class).getAppBalance(pwd,AppUtils2.getUid() +"","1");
    }
}
