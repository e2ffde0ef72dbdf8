/*
 * Declares a Model that loads a hot-comment page, fetches comments for one game and posts comment
 * text for a game, and a View for loading, a post result, comments, a tip or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface HotCommentContract {
    interface Model extends IModel {
        Observable<HotCommentResult> getHotCommentPage(String userId, String version, boolean showLoading);

        /**
         * Only getHotCommentPage returns the typed HotCommentResult whose inner list showComments
         * takes; this call and postComment return BaseResult.
         */
        Observable<BaseResult> getHotComments(String userId, String version, String gameId);

        Observable<BaseResult> postComment(String userId, String version, String content, String gameId);
    }

    interface View extends IView {
        void showLoading();

        void hideLoading();

        void showCommentResult(BaseResult result);

        void showComments(List<HotCommentResult.DataBeanX.DataBean> comments, boolean append);

        void showTip(String msg);

        void showError(String error);
    }
}
