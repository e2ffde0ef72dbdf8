/*
 * Loads a withdrawals list page. loadWithdrawals sends the order id, the count, the current user
 * id as a string and a fixed "1" to appwithdrawalslist, and returns that Observable directly.
 * onDestroy clears the Gson and Application references after the base teardown.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WithdrawalListModel extends BaseModel implements WithdrawalsListContract.WithdrawalsListModel {

    private Gson gson;

    private Application application;

    public WithdrawalListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<WithdrawalsListResult> loadWithdrawals(String orderId, String count, boolean isLoadData) {
        // Only orderId and count reach the request, along with the uid; the isLoadData flag does
        // not change which call is made.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appwithdrawalslist(orderId,count,AppUtils2.getUid()+"","1");
    }
}
