/*
 * Lists the games the user follows and changes a game's follow state, both through CommonService
 * Observables taken from the repository manager. onDestroy() runs the base cleanup and then
 * releases Gson and Application.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;

public class GameFollowModel extends com.jess.arms.mvp.BaseModel implements FollowGameContract.Model {
    /**
     * google gson
     */
    private com.google.gson.Gson gson;
    /**
     * 上下文
     */
    private Application application;

    public GameFollowModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
    public io.reactivex.Observable<FollowGameListResult> getFollowGameList(String page, String pageSize) {
        // The page and pageSize values come after the literal "1" and the cid string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).myGameFollowList("1", AppUtils.getCid() + "", page, pageSize);
    }

    @Override
    public io.reactivex.Observable<BaseResult> unfollowGame(String gameId, String platformId, String os) {
        // unfollowGame calls gameFollowChange with gameId, platformId, "1" and os. Unlike the list
        // request, this call sends no cid and no separate follow or unfollow flag.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameFollowChange(gameId, platformId, "1", os);
    }


}
