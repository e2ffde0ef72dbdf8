package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Game comment list contract; the view shows a page, an empty state or an error.
 */
public interface GameCommentListContract {

  interface View extends IView {

    /**
     * hasMore says whether another page of comments may be requested.
     */
    void showCommentList(List<CommentItem> items, boolean hasMore);

    void showCommentListError(String msg);

    void showEmptyCommentList();
  }

  interface Model extends IModel {


    Observable<BaseResult> loadCommentStatus(String userId, String token);
    /**
     * The page number is passed as a String, after the body and index.
     */
    Observable<AllGameCommentResult> loadCommentList(String gameId, String token, String body, String index, String page);
  }
}
