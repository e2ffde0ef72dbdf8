package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import java.util.List;

import io.reactivex.k;

/**
 * Comment page contract with the same shape as GameCommentListContract.
 */
public interface CommentListContract {

  interface CommentListView extends e {

    void showCommentPage(List<CommentItem> items, boolean hasMore);

    void showCommentPageError(String msg);

    void showEmptyCommentPage();
  }

  interface CommentListModel extends c {


    k<BaseResult> loadCommentState(String userId, String token);
    /**
     * Same arguments as loadCommentList; the page number is a String.
     */
    k<AllGameCommentResult> loadCommentPage(String gameId, String token, String body, String index, String page);
  }
}
