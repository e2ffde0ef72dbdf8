package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

/**
 * Model for the withdrawals list. It forwards the paging arguments together with the current uid.
 */
public class WithdrawalListModel extends a_2 implements WithdrawalsListContract.WithdrawalsListModel {

    private Gson gson;

    private Application application;

    public WithdrawalListModel(f repositoryManager, Gson gson, Application application) {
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
     * isLoadData is not passed on. Only orderId, count, the uid string and "1" reach the request.
     */
    @Override
    public k<WithdrawalsListResult> loadWithdrawals(String orderId, String count, boolean isLoadData) {
        return a.a(CommonService.class).appwithdrawalslist(orderId,count,AppUtils2.getUid()+"","1");
    }
}
