/*
 * Wraps two CommonService requests behind the comment contract's Model interface and returns each
 * Retrofit Observable without transforming it. Both requests add the AppUtils2 channel id,
 * converted to a string, and a fixed "1". onDestroy runs the base class cleanup first and then
 * clears the stored Gson and Application.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.CommentContract2;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CommentModel extends BaseModel implements CommentContract2.Model {
    private Gson gson;
    private Application application;

    public CommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<AllGameCommentResult> getComments(String page, String limit, String showSelfCommentToTop, String showHot, String gameid) {
        // The paging and filter strings are forwarded unchanged, and the channel id and "1" are
        // inserted before gameid, so this argument order must follow getAllGameComment's parameter
        // order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllGameComment(page, limit, showSelfCommentToTop, showHot, AppUtils2.getChannelId()+"", "1",gameid);
    }

    @Override
    public Observable<BaseResult> praiseComment(String page, String limit) {
        // praiseComment sends its page and limit arguments as the first two arguments of
        // setUpvote, followed by the channel id and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(page,limit,AppUtils2.getChannelId()+"", "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
