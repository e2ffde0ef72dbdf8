package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import java.util.List;

import io.reactivex.k;

/**
 * Game comment reply contract; the replies use the nested comment type of AllGameCommentResult.
 */
public interface GameCommentReplyContract {

  interface GameCommentReplyView extends e {

    /**
     * hasMore says whether more replies may be requested.
     */
    void showCommentReplies(List<AllGameCommentResult.Result.Comment> items, boolean hasMore);

    void showCommentReplyError(String msg);

    void finishCommentReplyView();

    void hideCommentReplyProgress();
  }

  interface GameCommentReplyModel extends c {


    k<BaseResult> loadCommentReplyState(String userId, String token);
    /**
     * Unlike loadCommentList, this call takes no page argument.
     */
    k<AllGameCommentResult> loadCommentReplies(String gameId, String token, String body, String index);
  }
}
