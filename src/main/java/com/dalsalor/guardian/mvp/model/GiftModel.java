/*
 * Lists game gifts and submits gift codes for the gift contract's Model. Both methods pass a
 * caller-built okhttp RequestBody straight to CommonService and return its Observable. The body is
 * neither built nor checked here, so every request field comes from the caller.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class GiftModel extends BaseModel implements GiftContract.Model {
    private Gson gson;
    private Application application;

    public GiftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<GiftResult> getGifts(RequestBody body) {
        // getGifts posts the body to gameGiftList. submitGiftCode below sends its body to
        // getGameGift and yields a BaseMesgResult instead.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameGiftList(body);
    }

    @Override
    public Observable<BaseMesgResult> submitGiftCode(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameGift(body);
    }
}
