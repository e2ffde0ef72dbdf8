package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Game comment detail contract with one load call.
 */
public interface GameCommentDetailContract {

  interface View extends IView {

    void showGameComments(GameCommentResult result);

    void showGameCommentsError(String msg);
  }

  interface Model extends IModel {


    /**
     * kw_list is a single String here, not a List.
     */
    Observable<GameCommentResult> loadGameComments(String kw_list, String params);
  }
}
