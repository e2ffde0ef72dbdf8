package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Writing a comment on a game, with a score and optional images.
 */
public interface CommitCommentContract {

    interface View extends IView {
        void showCommitSuccess(String msg);

        void showCommitError(String msg);
    }

    /**
     * commitComment2 takes twelve Strings by position; swapping two, such as name and title, still
     * compiles, so call sites must keep this order.
     */
    interface Model extends IModel {
        /**
         * Sent with commitCommentWithImg when commentImgs holds file paths, else with commitComment.
         */
        Observable<BaseResult> commitComment2(String user, String token, String username, String content, String url,
                                              String name, String grade, String title, String mobile, String order,
                                              String id, String discount, List<String> commentImgs);
    }
}
