/*
 * Model for FriendsListContract that combines three CommonService calls: fetching game types for
 * an account, submitting a game type selection, and loading the paged forum list. Each request is
 * built from the Retrofit service on demand and returned unsubscribed, so subscription, threads
 * and errors are the caller's job. onDestroy performs the base cleanup, then nulls the Gson and
 * Application fields.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendsListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameTypeModel extends BaseModel implements FriendsListContract.FriendsListModel {
    private Gson gson;
    private Application application;

    public GameTypeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<GameTypeResult> loadGameTypes(String accountId) {
        // accountId sits between two fixed values, with "1" first and the version string last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameType("1", accountId,
                AppUtils2.getVersionCode() + "");
    }

    @Override
    public Observable<BaseResult> submitFriendAction(String accountId, String gameId,
                                                     String password) {
        // password is forwarded as received, after accountId, gameId and "1". Unlike the other two
        // calls in this class, this one sends no version string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userSelGameType(accountId, gameId,
                "1", password);
    }

    @Override
    public Observable<FriendsResult> loadFriendsList(String accountId, String gameId,
                                                     String pageIndex, boolean loadMore, String
                                                             pageSize, String newType, String
                                                             customTime) {
        // Builds exactly the same request as FriendsModel.loadFeedList, with "1" fixed in the
        // fourth slot.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(accountId, gameId,
                pageIndex, "1", pageSize, newType, customTime);
    }
}
