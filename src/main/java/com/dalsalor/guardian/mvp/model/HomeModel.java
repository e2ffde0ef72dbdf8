package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

public class HomeModel extends a_2 implements RecommendContract.Model {
    private d gson;
    private Application application;

    public HomeModel(f repositoryManager, d gson, Application application) {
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
    public k<RecommentResult> getRecommendGames(String userId, String limit, String page, boolean update) {
        // The update flag is not forwarded; the request always carries os "1" between limit and
        // page.
        return a.a(CommonService.class).getHomeData(userId, limit, "1", page);
    }
}
