/*
 * Declares a paged comment list. The view receives a page of CommentItem with a hasMore flag, an
 * error message or an empty-page signal. The model offers a state lookup emitting BaseResult and a
 * five-string page load emitting AllGameCommentResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface CommentListContract {

  interface CommentListView extends IView {

    void showCommentPage(List<CommentItem> items, boolean hasMore);

    void showCommentPageError(String msg);

    void showEmptyCommentPage();
  }

  interface CommentListModel extends IModel {


    Observable<BaseResult> loadCommentState(String userId, String token);
    Observable<AllGameCommentResult> loadCommentPage(String gameId, String token, String body, String index, String page);
  }
}
