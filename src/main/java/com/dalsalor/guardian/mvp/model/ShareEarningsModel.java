package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;

/**
 * Model for share earnings totals and their paged list.
 */
public class ShareEarningsModel extends com.jess.arms.d.a_2 implements ShareEarningsContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.d gson;

    public ShareEarningsModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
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
    public io.reactivex.k<ShareEarningsResult> getShareEarnings(String userId, String token, String platform) {
        return a.a(CommonService.class).getTotalCommision(userId, token, platform);
    }

    @Override
    public io.reactivex.k<ShareEarningsListResult> getShareEarningsList(String pageindex, String userId, String token, String platform, boolean b) {
        return a.a(CommonService.class).getCommisionList(pageindex, userId, token, platform);
    }
}
