package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;
import okhttp3.RequestBody;

/**
 * Both calls take a prebuilt RequestBody; this model adds no os flag, channel id or signature of
 * its own.
 */
public class GiftModel extends a_2 implements GiftContract.Model {
    private d gson;
    private Application application;

    public GiftModel(f repositoryManager, d gson, Application application) {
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
    public k<GiftResult> getGifts(RequestBody body) {
        // Unlike the other models, nothing is added here, so the caller's body must already hold
        // every field the service expects.
        return a.a(CommonService.class).gameGiftList(body);
    }

    @Override
    public k<BaseMesgResult> submitGiftCode(RequestBody body) {
        return a.a(CommonService.class).getGameGift(body);
    }
}
