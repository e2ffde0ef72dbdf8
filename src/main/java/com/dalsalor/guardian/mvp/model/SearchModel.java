/*
 * Fetches hot-comment search results and search record lists through the CommonService Retrofit
 * proxy. Every method returns the proxy's Observable unchanged and adds a fixed "1" among the
 * forwarded strings. The Gson and Application fields are not read by any request and are cleared
 * in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.google.gson.Gson;

public class SearchModel extends com.jess.arms.mvp.BaseModel implements SearchHotContract.SearchHotModel {
    private Gson gson;
    private Application application;

    public SearchModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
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
    public io.reactivex.Observable<SearchHotCommentResult> loadHotCommentsPage(String pageSize, String currPage, String uuid, String gameId, boolean isHot, boolean isUpdate) {
        // Sends pageSize, uuid, a fixed "1", gameId and currPage, in that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchHotComment(pageSize,uuid,"1",gameId,currPage);
    }

    @Override
    public io.reactivex.Observable<SearchHotCommentResult> loadHotComments(String pageSize, String currPage, String uuid, String gameId, boolean first) {
        // Sends pageSize, currPage, a fixed "1", gameId and uuid, in that order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchHotComment(pageSize,currPage,"1",gameId,uuid);
    }

    @Override
    public io.reactivex.Observable<SearchHotRecordResult> loadHotRecords(String token, String uuId, String userId,String gameName) {
        // Forwards uuId first, then a fixed "1", the token, the user id and the game name being
        // searched.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homeGameSearchRecordList(uuId,"1",token, userId,gameName);
    }
}
