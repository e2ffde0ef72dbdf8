/*
 * Model for the game comment list: loadCommentList fetches the list and loadCommentStatus sends an
 * upvote, each returning the CommonService Observable unsubscribed. Both append the channel id and
 * a fixed "1" to what the caller passes.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.app.utils.AppUtils2;

public class GameCommentModel3 extends com.jess.arms.mvp.BaseModel implements GameCommentListContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public GameCommentModel3(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public io.reactivex.Observable<AllGameCommentResult> loadCommentList(String id, String user, String name, String discount,String orderby) {
        // The sort argument orderby goes last, after the channel id and "1", while id, user, name
        // and discount keep their order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(id, user, name, discount, AppUtils2.getChannelId()+"", "1", orderby);
    }

    @Override
    public io.reactivex.Observable<BaseResult> loadCommentStatus(String id, String user) {
        // This sends the setUpvote request with the comment id and user, followed by the channel
        // id and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(id, user, AppUtils2.getChannelId()+"", "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
