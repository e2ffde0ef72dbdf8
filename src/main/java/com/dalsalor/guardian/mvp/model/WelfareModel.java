/*
 * Wraps three welfare-application requests. loadWelfareApply pages through details for a gift and
 * the current user, submitWelfareApply posts a caller-built request body to choiceAward, and
 * loadWelfareUser fetches user-service data for a game using the stored token. Each call returns
 * the service's Observable unchanged, and onDestroy clears the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class WelfareModel extends BaseModel implements WelfareApplyContract.WelfareApplyModel {

    private Gson gson;

    private Application application;

    public WelfareModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<WelfareApplyDetailResult> loadWelfareApply(String giftId, int pageIndex, int pageSize) {
        // The service takes pageIndex and pageSize first and giftId after the uid, an order that
        // differs from this method's parameters. getUid() is passed here without string
        // conversion.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).welfareApplyDetail(pageIndex, pageSize, AppUtils2.getUid(), giftId, "1");
    }

    @Override
    public Observable<BaseResult2> submitWelfareApply(RequestBody requestBody) {
        // The body is forwarded as the caller built it; no user id or fixed flag is added.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).choiceAward(requestBody);
    }

    @Override
    public Observable<UserServiceResult> loadWelfareUser(String gameid) {
        // Sends the game id, a fixed "1" and the token from AppUtils2.getToken(), not the uid.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(gameid,"1", AppUtils2.getToken());
    }
}
