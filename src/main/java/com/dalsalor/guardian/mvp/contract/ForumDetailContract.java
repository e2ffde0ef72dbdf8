/*
 * Declares the forum detail screen. The view gets a ForumDetailResult.Detail, a page of reply
 * comments, an empty state, progress hiding and a finish signal. loadForumDetail and
 * loadForumReplies take the same four string arguments, including a page string, and emit
 * ForumDetailResult and FriendsReplyListResult, whose nested types match the view's show methods.
 * The other five model methods all emit BaseResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ForumDetailContract {

  interface ForumDetailView extends IView {

    void showForumDetail(ForumDetailResult.Detail result);

    /**
     * Takes the page as an int next to the items, while loadForumReplies takes page as a String,
     * so the value changes type between request and display.
     */
    void showForumReplies(List<FriendsReplyListResult.Data.Comment> items, boolean hasMore, int page);

    void showEmptyForum();

    void finishForumDetail();

    void hideForumProgress();
  }

  interface ForumDetailModel extends IModel {


    Observable<BaseResult> reportForumPost(String body, String index);
    Observable<ForumDetailResult> loadForumDetail(String userId, String token, String postId, String page);
    Observable<FriendsReplyListResult> loadForumReplies(String userId, String token, String postId, String page);
    Observable<BaseResult> submitForumLike(String adid, String token, String game_id);
    Observable<BaseResult> deleteForumPost(String userId, String token);
    Observable<BaseResult> submitForumReply(String userId, String token);

    Observable<BaseResult> submitForumVote(String game_id, String index, String tenant, String video_source);
  }
}
