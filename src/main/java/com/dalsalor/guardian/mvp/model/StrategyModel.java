package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

public class StrategyModel extends a_2 implements StrategyContract.Model {
    private d gson;
    private Application application;

    public StrategyModel(f repositoryManager, d gson, Application application) {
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
    public k<GameStrategyResult> getStrategies(String limit, String page, String cid) {
        // Arguments go to gameStrategyList as limit, os "1", page, cid, which differs from this
        // method's parameter order.
        return a.a(CommonService.class).gameStrategyList(limit, "1", page, cid);
    }
}
