/*
 * Wraps the account and charge requests of one screen: each method looks up the CommonService
 * Retrofit proxy through the repository manager held by the base model and returns that request's
 * Observable without subscribing to it, so the presenter chooses the threads and when the call
 * runs. Several methods append fixed trailing arguments the callers never supply. onDestroy drops
 * the stored Gson and Application references once the screen is finished.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ChargeAccountContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;

public class AccountModel extends com.jess.arms.mvp.BaseModel implements ChargeAccountContract.ChargeAccountModel {
    private com.google.gson.Gson gson;
    private Application application;

    public AccountModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public io.reactivex.Observable<ChargeAccountResult> submitCharge(String iid, String version, String gameId, String platform, String game) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserAccount(iid, version, gameId, platform, game);
    }

    @Override
    public io.reactivex.Observable<AccountDiscountResult> loadAccountDiscount(String iid, String version, String gameId, String pfgame, String platform) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscount(iid, version, gameId, pfgame, platform, "1");
    }

    @Override
    public io.reactivex.Observable<BaseResult> loadChargeStatus(String goodsId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMinimumLading(goodsId, "1");
    }

    /**
     * The arguments are reordered for the service: gname moves to the end, so the call receives
     * cexid, iid, type, as, gname.
     */
    @Override
    public io.reactivex.Observable<PagedIds> createChargeOrder(String cexid, String iid, String gname, String type, String as) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameDenomination(cexid, iid, type, as, gname);
    }

    /**
     * Besides goodsId, this sends the channel id and Constant.versionCode, each turned into a
     * string by concatenating with "", plus a fixed "1".
     */
    @Override
    public io.reactivex.Observable<BaseResult> cancelCharge(String goodsId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkGoodsIslogin(AppUtils2.getChannelId()+"", "1", Constant.versionCode + "",goodsId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
