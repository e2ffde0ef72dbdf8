/*
 * Fetches paged game comments and sends a setUpvote request through CommonService, returning each
 * Retrofit Observable unchanged. Unlike most models in this package, it places the cid string and
 * the literal "1" near the end of the argument list instead of at the front.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

/**
 * 游戏详情评论页Model
 */

public class GameCommentModel2 extends com.jess.arms.mvp.BaseModel implements CommentContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    public GameCommentModel2(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base class cleans up before Gson and Application are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<AllGameCommentResult> getGameComments(String id, String forumOrComment, String pageIndex, String platformId, String pageSize) {
        // There are seven string arguments in a fixed order: id, forumOrComment, pageIndex,
        // platformId, cid, "1", pageSize. Swapping two of them would still compile, so the order
        // must match CommonService.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(id, forumOrComment, pageIndex, platformId, "" + AppUtils.getCid(), "1", pageSize);
    }

    @Override
    public io.reactivex.Observable<BaseResult> submitComment(String id, String type) {
        // submitComment sends id and type to the setUpvote endpoint, followed by the cid string
        // and then "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(id, type, AppUtils.getCid() + "", "1");
    }

}
