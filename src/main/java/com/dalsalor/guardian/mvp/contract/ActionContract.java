package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * Action contract; the view shows the result text and can close itself.
 */
public interface ActionContract {

  interface ActionView extends e {

    void showActionResult(String result);

    void finishAction();
  }

  interface ActionModel extends c {


    /**
     * Takes the same argument set as submitFriendAction and submitForumLike.
     */
    k<BaseResult> submitAction(String adid, String token, String game_id);
  }
}
