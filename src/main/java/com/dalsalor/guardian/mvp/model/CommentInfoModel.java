package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;

/**
 * Model behind GameCommentDetailContract; fetches a single comment for a user, with the channel id
 * and os "1".
 */
public class CommentInfoModel extends com.jess.arms.d.a_2 implements GameCommentDetailContract.Model {
    private com.google.gson.d gson;
    private Application application;

    public CommentInfoModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public io.reactivex.k<GameCommentResult> loadGameComments(String commentId, String user_id) {
        // Channel id is turned into a string by concatenation before being sent.
        return a.a(CommonService.class).getCommentInfo(commentId, user_id,AppUtils2.getChannelId()+"","1");
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }

}
