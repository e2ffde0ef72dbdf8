/*
 * Declares a view that shows a result string and can finish the action, and a model whose single
 * submitAction call returns an Observable of BaseResult from three string arguments.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ActionContract {

  interface ActionView extends IView {

    void showActionResult(String result);

    void finishAction();
  }

  interface ActionModel extends IModel {


    Observable<BaseResult> submitAction(String adid, String token, String game_id);
  }
}
