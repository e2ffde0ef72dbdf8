package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Game comment reply contract; the replies use the nested comment type of AllGameCommentResult.
 */
public interface GameCommentReplyContract {

  interface GameCommentReplyView extends IView {

    /**
     * hasMore says whether more replies may be requested.
     */
    void showCommentReplies(List<AllGameCommentResult.Result.Comment> items, boolean hasMore);

    void showCommentReplyError(String msg);

    void finishCommentReplyView();

    void hideCommentReplyProgress();
  }

  interface GameCommentReplyModel extends IModel {


    Observable<BaseResult> loadCommentReplyState(String userId, String token);
    /**
     * Unlike loadCommentList, this call takes no page argument.
     */
    Observable<AllGameCommentResult> loadCommentReplies(String gameId, String token, String body, String index);
  }
}
