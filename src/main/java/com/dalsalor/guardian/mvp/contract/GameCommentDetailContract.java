package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * Game comment detail contract with one load call.
 */
public interface GameCommentDetailContract {

  interface GameCommentDetailView extends e {

    void showGameComments(GameCommentResult result);

    void showGameCommentsError(String msg);
  }

  interface GameCommentDetailModel extends c {


    /**
     * kw_list is a single String here, not a List.
     */
    k<GameCommentResult> loadGameComments(String kw_list, String params);
  }
}
