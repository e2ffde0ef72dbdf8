/*
 * Backs ForumDetailContract's model with seven requests on CommonService: a paged reply list, the
 * detail fetch, follow and unfollow, a thumbs-up, an isAccept call and a closeQuiz call. Each
 * method obtains the Retrofit service from the repository manager and adds fixed literals plus the
 * string form of AppUtils2.getVersionCode(). It returns the service's Observable without
 * subscribing or choosing threads. onDestroy clears the Gson and Application references after the
 * base class cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ForumDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ForumModel extends BaseModel implements ForumDetailContract.ForumDetailModel {
    private Gson gson;
    private Application application;

    public ForumModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The base onDestroy runs first, then both references are set to null, so neither is available
     * once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<FriendsReplyListResult> loadForumReplies(String id, String newId,
                                                               String pageIndex, String newType) {
        // Only id, newId, pageIndex and newType vary between calls; every other argument is a
        // literal or the version string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReplyList("1", AppUtils2
                .getVersionCode() + "", id, newId, "2", pageIndex, "10", newType);
    }

    @Override
    public Observable<ForumDetailResult> loadForumDetail(String id, String newId, String userId,
                                                         String sign) {
        // userId and sign are passed through exactly as received; no signature is computed here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumDetail("1", AppUtils2
                .getVersionCode() + "", id, newId, userId, sign);
    }

    @Override
    public Observable<BaseResult> submitForumReply(String id, String newId) {
        // Sends id and newId to the userFollow endpoint; deleteForumPost below sends the same pair
        // to cancelUserFollow.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils2
                .getVersionCode() + "", id, newId);
    }

    @Override
    public Observable<BaseResult> deleteForumPost(String id, String newId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils2
                .getVersionCode() + "", id, newId);
    }

    @Override
    public Observable<BaseResult> submitForumLike(String id, String replyId, String userId) {
        // The version string leads here and "1" sits third, unlike the other calls in this class,
        // which start with "1". Every argument is a String, so a swapped order still compiles; it
        // must match CommonService.userThumbs by hand.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userThumbs(AppUtils2.getVersionCode
                () + "", id, "1", replyId, userId);
    }

    @Override
    public Observable<BaseResult> submitForumVote(String id, String userId, String answerify,
                                                  String asignId) {
        // Forwards answerify and asignId unchanged to isAccept, after the post id and user id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isAccept("1", AppUtils2
                .getVersionCode() + "", id, userId, answerify, asignId);
    }

    @Override
    public Observable<BaseResult> reportForumPost(String id, String userId) {
        // Sends only id and userId, after "1" and the version string, to closeQuiz.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).closeQuiz("1", AppUtils2
                .getVersionCode() + "", id, userId);
    }
}
