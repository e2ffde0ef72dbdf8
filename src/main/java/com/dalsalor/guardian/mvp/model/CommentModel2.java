/*
 * Supplies the reply-comment screen's data calls. Each of the three methods asks the repository
 * manager for the CommonService Retrofit proxy and returns that service's Observable unchanged, so
 * subscribing, threading and error handling are left to the caller. The Gson and Application
 * fields are held until onDestroy clears them, and no method here reads them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.google.gson.Gson;

/**
 * 回复评论
 */
public class CommentModel2 extends com.jess.arms.mvp.BaseModel implements ReplyCommentContract.ReplyCommentModel {
    private Gson gson;
    private Application application;

    public CommentModel2(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the two references are dropped so the model no longer
        // holds the Application after its screen is gone.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<ReplyCommentResult> replyComment(String pageNo, String forumId, String uuid, String userId, String pageSize) {
        // The caller's paging and identity strings go through in declaration order, followed by a
        // fixed "1". All values are strings, so page numbers must already be formatted by the
        // caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReplyComment(pageNo, forumId, uuid, userId, pageSize, "1");
    }

    @Override
    public io.reactivex.Observable<BaseResult> publishReplyComment(String forumId, String gameId, String parentId, String content, String commentId, String fatherid, String toPhone, String toUserId, String toNickname, String uuid, String replyType, String toUserName) {
        // The twelve caller arguments pass through in declaration order. The app id is appended as
        // text, made by concatenating it onto an empty string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(forumId, gameId, parentId, content, commentId, fatherid, toPhone, toUserId, toNickname, uuid, replyType, toUserName,""+ AppUtils2.getAppId());
    }

    @Override
    public io.reactivex.Observable<BaseResult> deleteReply(String commentId, String fatherId) {
        // Sends the setUpvote request with the comment id, the father id, the app id as text and a
        // fixed "1", and returns the generic BaseResult stream.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(commentId, fatherId, ""+AppUtils2.getAppId(), "1");
    }

}
