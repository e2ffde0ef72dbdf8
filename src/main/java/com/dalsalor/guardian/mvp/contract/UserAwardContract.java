/*
 * Declares an award view that shows a result string and hides progress, and a model that loads an
 * award from one params string and submits one from four strings, both emitting BaseResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserAwardContract {

  interface UserAwardView extends IView {

    void showAwardResult(String result);

    void hideAwardProgress();
  }

  interface UserAwardModel extends IModel {


    Observable<BaseResult> loadAward(String params);
    Observable<BaseResult> submitAward(String adid, String token, String game_id, String search_time);
  }
}
