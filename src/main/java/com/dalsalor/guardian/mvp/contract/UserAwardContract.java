package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * User award contract; submitting returns a BaseResult that the view shows as text.
 */
public interface UserAwardContract {

  interface UserAwardView extends e {

    void showAwardResult(String result);

    void hideAwardProgress();
  }

  interface UserAwardModel extends c {


    k<BaseResult> loadAward(String params);
    /**
     * Sends a search time together with the game id.
     */
    k<BaseResult> submitAward(String adid, String token, String game_id, String search_time);
  }
}
