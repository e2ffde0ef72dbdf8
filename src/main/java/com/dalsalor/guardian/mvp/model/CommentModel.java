package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.CommentContract2;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

import io.reactivex.k;

public class CommentModel extends a_2 implements CommentContract2.Model {
    private d gson;
    private Application application;

    public CommentModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public k<AllGameCommentResult> getComments(String page, String limit, String showSelfCommentToTop, String showHot, String gameid) {
        // The channel id is read at call time, and os is fixed to "1" after it; gameid is passed
        // last.
        return a.a(CommonService.class).getAllGameComment(page, limit, showSelfCommentToTop, showHot, AppUtils2.getChannelId()+"", "1",gameid);
    }

    @Override
    public k<BaseResult> praiseComment(String page, String limit) {
        // The parameters named page and limit are passed through as the first two upvote
        // arguments, unchanged.
        return a.a(CommonService.class).setUpvote(page,limit,AppUtils2.getChannelId()+"", "1");
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }
}
