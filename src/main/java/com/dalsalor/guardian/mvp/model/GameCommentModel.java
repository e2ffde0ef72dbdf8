/*
 * Loads a page of game comments and sends upvote requests for CommentListContract, using the same
 * two CommonService endpoints as ArticleCommentModel. Unlike that class, the caller supplies the
 * page size, and the last argument is customTime rather than a keyword. Both requests return the
 * Retrofit Observable as is; onDestroy clears the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.CommentListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameCommentModel extends BaseModel implements CommentListContract.CommentListModel {
    private Gson gson;
    private Application application;

    public GameCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<AllGameCommentResult> loadCommentPage(String gameId, String newId,
                                                            String pageIndex, String pageSize, String customTime) {
        // newId fills the slot that ArticleCommentModel uses for the reply comment id, so both
        // classes hit one endpoint with different values there.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(gameId, newId,
                pageIndex, pageSize, AppUtils2.getVersionCode() + "", "1", customTime);
    }

    @Override
    public Observable<BaseResult> loadCommentState(String newId, String type) {
        // newId and type go straight to setUpvote; nothing here checks type.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(newId, type,
                AppUtils2.getVersionCode() + "", "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
