/*
 * Declares reply handling for comments. replyComment loads a ReplyCommentResult that the view can
 * show whole, or as a page with an isLoadMore flag. publishReplyComment posts a reply and
 * deleteReply removes one, and both emit BaseResult. The view also shows empty and error states
 * and hides progress.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ReplyCommentContract {
  interface ReplyCommentView extends IView {

    void showReplyResult(ReplyCommentResult result);

    void showEmptyReply();

    void showReplyError(String msg);

    void showReplyPage(ReplyCommentResult result, boolean isLoadMore);

    void hideReplyProgress();
  }

  interface ReplyCommentModel extends IModel {


    Observable<ReplyCommentResult> replyComment(String AdId, String keyword,String page,String isDebug,String tenant);
    /**
     * Repeats replyComment's first five arguments in the same order, then adds seven more strings,
     * all positional.
     */
    Observable<BaseResult> publishReplyComment(String AdId, String keyword,String page,String isDebug,
        String tenant, String content, String iud, String moreKw, String size, String from, String platform, String v);

    Observable<BaseResult> deleteReply(String AdId, String keyword);
  }
}
