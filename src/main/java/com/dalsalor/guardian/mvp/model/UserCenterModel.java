/*
 * Three of VipContract's methods are wired to CommonService reads whose names differ from the
 * contract's. The other four return Observable.error, so no request is made and a subscriber gets
 * UnsupportedOperationException in onError rather than at call time. Each live call obtains the
 * Retrofit service from the repository manager when it is made.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Model of the user centre: customer service, the user's app balance and the number of unread
 * messages. The contract's other calls have no use on this page.
 */
public class UserCenterModel extends com.jess.arms.mvp.BaseModel implements VipContract.VipModel {
    private com.google.gson.Gson gson;
    private Application application;

    public UserCenterModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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

    /** Customer-service contacts. */
    @Override
    public Observable<UserServiceResult> loadVipUser(String appuserid) {
        // Sends os "1" and the device id under the imei key; getUserService takes that last value
        // as Object, so its string form is what goes out.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(appuserid, "1", AppUtils2.getDeviceId());
    }

    /** The user's app balance (data, in yuan). */
    @Override
    public Observable<BaseResult> submitVipOrder(String appuserid, String cid, String os) {
        // Unlike the other two live calls, os comes from the caller and is passed through
        // unchanged, as are appuserid and cid.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(appuserid, cid, os);
    }

    /** The number of unread messages of the user with this token (data). */
    @Override
    public Observable<BaseResult> loadVipStatus(String token) {
        // type is fixed at "1" and cid is read from AppUtils.getCid() at call time rather than
        // taken from the caller; no appuserid is sent, only type, token and cid.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageStatus("1", token, "" + AppUtils.getCid());
    }

    @Override
    public Observable<BaseResult> submitVipPayment(String gameId, String index, String tenant, String from, String search_time) {
        // The error Observable is built here but emits only on subscription; none of the
        // parameters are read.
        return Observable.error(new UnsupportedOperationException("submitVipPayment"));
    }

    @Override
    public Observable<BaseResult> submitVipGift(String adid, String token, String game_id, String game_logo, String game_name, String type, List<String> apiKey, String is_debug, String tenant) {
        return Observable.error(new UnsupportedOperationException("submitVipGift"));
    }

    @Override
    public Observable<GetVipResult> loadVipDetail(String gameId, String searchTime, String tenant) {
        return Observable.error(new UnsupportedOperationException("loadVipDetail"));
    }

    @Override
    public Observable<UserAwardResult> loadUserAward(String adid, String token, String search_time) {
        return Observable.error(new UnsupportedOperationException("loadUserAward"));
    }
}
