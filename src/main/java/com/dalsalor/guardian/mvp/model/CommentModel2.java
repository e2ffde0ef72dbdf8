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
public class CommentModel2 extends com.jess.arms.d.a_2 implements ReplyCommentContract.ReplyCommentModel {
    /**
     * Both fields are cleared in d_.
     */
    private Gson gson;
    private Application application;

    public CommentModel2(com.jess.arms.c.f appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }

    /**
     * Arguments are forwarded in the same order they arrive, with the fixed "1" added at the end.
     */
    @Override
    public io.reactivex.k<ReplyCommentResult> replyComment(String pageNo, String forumId, String uuid, String userId, String pageSize) {
        return a.a(CommonService.class).getReplyComment(pageNo, forumId, uuid, userId, pageSize, "1");
    }

    @Override
    public io.reactivex.k<BaseResult> publishReplyComment(String forumId, String gameId, String parentId, String content, String commentId, String fatherid, String toPhone, String toUserId, String toNickname, String uuid, String replyType, String toUserName) {
        // Every field is forwarded in order, with the app id appended last.
        return a.a(CommonService.class).commitComment(forumId, gameId, parentId, content, commentId, fatherid, toPhone, toUserId, toNickname, uuid, replyType, toUserName,""+ AppUtils2.getAppId());
    }

    /**
     * Despite the method name, this calls setUpvote with the comment and parent ids.
     */
    @Override
    public io.reactivex.k<BaseResult> deleteReply(String commentId, String fatherId) {
        return a.a(CommonService.class).setUpvote(commentId, fatherId, ""+AppUtils2.getAppId(), "1");
    }

}
