package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.app.utils.AppUtils2;

/**
 * Model behind GameCommentListContract: loads the comment list and sends upvotes, both tagged with
 * the channel id and os "1".
 */
public class GameCommentModel3 extends com.jess.arms.d.a_2 implements GameCommentListContract.Model {
    private com.google.gson.d gson;
    private Application application;

    public GameCommentModel3(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public io.reactivex.k<AllGameCommentResult> loadCommentList(String id, String user, String name, String discount,String orderby) {
        // Orderby goes last in the request, after the channel and os values.
        return a.a(CommonService.class).getAllGameComment(id, user, name, discount, AppUtils2.getChannelId()+"", "1", orderby);
    }

    @Override
    public io.reactivex.k<BaseResult> loadCommentStatus(String id, String user) {
        // Despite the method name, this request goes to setUpvote for the given comment id and
        // user.
        return a.a(CommonService.class).setUpvote(id, user, AppUtils2.getChannelId()+"", "1");
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }

}
