/*
 * Implements the model side of GameCommentReplyContract. One method fetches a page of comment
 * replies and the other sends an upvote, both through the CommonService obtained from the
 * repository manager. Each call forwards its arguments with fixed literals and the string form of
 * AppUtils2.getVersionCode(). It returns the Retrofit Observable unsubscribed, so the caller picks
 * the threads and handles errors.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GameCommentReplyContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ArticleCommentModel extends BaseModel implements GameCommentReplyContract
        .GameCommentReplyModel {
    private Gson gson;
    private Application application;

    public ArticleCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<AllGameCommentResult> loadCommentReplies(String gameId, String rCommentId,
                                                               String page, String keyword) {
        // The fourth argument is fixed at "0", where GameCommentModel passes a page size chosen by
        // its caller. keyword fills the last slot, which GameCommentModel uses for customTime.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(gameId, rCommentId,
                page, "0", AppUtils2.getVersionCode() + "", "1", keyword);
    }

    @Override
    public Observable<BaseResult> loadCommentReplyState(String rCommentId, String type) {
        // rCommentId and type go to setUpvote unchanged; no value of type is checked here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(rCommentId, type,
                AppUtils2.getVersionCode() + "", "1");
    }
}
