/*
 * Model for the comment detail screen with one request: loadGameComments fetches a comment through
 * CommonService and returns the Observable unsubscribed. The Gson and Application references are
 * held only until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;

public class CommentInfoModel extends com.jess.arms.mvp.BaseModel implements GameCommentDetailContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public CommentInfoModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The service call gets the comment id and user id as given, then the channel id as a string
     * and a fixed "1".
     */
    @Override
    public io.reactivex.Observable<GameCommentResult> loadGameComments(String commentId, String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommentInfo(commentId, user_id,AppUtils2.getChannelId()+"","1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
