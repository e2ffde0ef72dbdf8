package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GoodsContract2;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

public class GoodsModel extends a_2 implements GoodsContract2.Model {
    private d gson;
    private Application application;

    public GoodsModel(f repositoryManager, d gson, Application application) {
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
    public k<GoodsServerResult> getGoodsServer2(String userId) {
        return a.a(CommonService.class).getGoodsServer(userId, "1");
    }

    @Override
    public k<GoodsDetailResult> getGoodsDetail(String userId, String goodsId, String accessToken, boolean noRefresh) {
        // The noRefresh flag is not forwarded; accessToken comes from the caller rather than
        // AppUtils2.
        return a.a(CommonService.class).goodsSeverList(userId, goodsId, accessToken, "1");
    }
}
