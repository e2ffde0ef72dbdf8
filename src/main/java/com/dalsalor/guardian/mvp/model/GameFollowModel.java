package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;

/**
 * Model for the followed games list and for unfollowing a game.
 */
public class GameFollowModel extends com.jess.arms.d.a_2 implements FollowGameContract.Model {
    /**
     * google gson
     */
    private com.google.gson.d gson;
    /**
     * 上下文
     */
    private Application application;

    public GameFollowModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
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
    public io.reactivex.k<FollowGameListResult> getFollowGameList(String page, String pageSize) {
        return a.a(CommonService.class).myGameFollowList("1", AppUtils.getCid() + "", page, pageSize);
    }

    @Override
    public io.reactivex.k<BaseResult> unfollowGame(String gameId, String platformId, String os) {
        return a.a(CommonService.class).gameFollowChange(gameId, platformId, "1", os);
    }


}
