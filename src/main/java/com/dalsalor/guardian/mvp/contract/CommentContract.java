package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Game comment list and comment posting.
 */
public interface CommentContract {
    interface Model extends c {
        /**
         * filterType selects which comments come back; page is a string.
         */
        k<AllGameCommentResult> getGameComments(String gameid, String userId,String token, String page, String filterType);

        /**
         * Posting sends only the game id and the text, with no user id.
         */
        k<BaseResult> submitComment(String gameid, String contentStr);
    }

    interface View extends e {
        void showLoading();

        void hideLoading();

        /**
         * Also reports whether the user posted and an int comment state for the user.
         */
        void showComments(List<CommentItem> comments, boolean isMinePosted, int userIsComment);

        void showError(String error);
    }
}
