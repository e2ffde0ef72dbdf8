/*
 * Declares a comment screen's MVP pair: the Model fetches a page of a game's comments with a
 * filter type and submits new comment text, both as RxJava Observables, and View2 receives loading
 * signals, the comment list or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface CommentContract {
    interface Model extends IModel {
        Observable<AllGameCommentResult> getGameComments(String gameid, String userId,String token, String page, String filterType);

        Observable<BaseResult> submitComment(String gameid, String contentStr);
    }

    interface View2 extends IView {
        void showLoading();

        void hideLoading();

        void showComments(List<CommentItem> comments, boolean isMinePosted, int userIsComment);

        void showError(String error);
    }
}
